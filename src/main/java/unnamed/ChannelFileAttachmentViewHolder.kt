/*
 * Shows one file attachment row in a RecyclerView, and opening the file on tap. bind fills the
 * title, an "extension • size" description and the loader visibility, and sets a click listener. A
 * tap shows a modal loading dialog and asks the Koin-provided view model for the attachment. The
 * result is observed with the host activity as lifecycle owner, so the context must be an
 * AppCompatActivity. openObserver keeps the last observer between taps, so the next tap can detach
 * it before adding its own.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.attachments.files.FileViewerActivity
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.latch.app.R
import org.koin.core.component.KoinComponent

class ChannelFileAttachmentViewHolder(
    private val context: Context,
    binding: ChannelFileAttachmentBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    // region Views
    val moreLoader: View = itemView.findViewById(R.id.more_loader)
    val descriptionView: TextView = itemView.findViewById(R.id.tv_description)
    val titleView: TextView = itemView.findViewById(R.id.tv_title)
    // endregion Views

    // region Dependencies
    private val mChannelAttachmentViewModel: AttachmentFetchViewModel by lazy {
        getKoin().get<AttachmentFetchViewModel>()
    }
    private val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }
    private var openObserver: Observer<Resource<Attachment>>? = null
    // endregion Dependencies

    // region Initializer
    init {
        // Reading colorPalette here resolves the lazy Koin lookup during construction, not on
        // first use.
        binding.setColorPalette(colorPalette)
    }
    // endregion Initializer

    private fun hideProgress() {
        LoadingDialog.hide()
    }

    private fun showProgress() {
        val title = context.getString(R.string.please_wait)
        val message = context.getString(R.string.loading_underscore)
        LoadingDialog.show(context, title, message)
    }

    private fun openAttachment(item: Attachment) {
        showProgress()
        // The attachment is identified only by its parent uuid and its own uuid.
        mChannelAttachmentViewModel.fetchAttachment(
            null,
            null,
            item.parentObjectUuid,
            item.uuid,
            null
        )
            // The holder's repository hands out one LiveData: an earlier tap's observer is removed,
            // or it would open the viewer again with this tap's result.
            .also { data -> openObserver?.let { data.removeObserver(it) } }
            .observe(context as AppCompatActivity, object : Observer<Resource<Attachment>> {
            override fun onChanged(resource: Resource<Attachment>) {
                when (resource.status) {
                    // An error only closes the dialog. Statuses other than ERROR and SUCCESS leave
                    // the dialog showing.
                    Status.ERROR -> hideProgress()

                    Status.SUCCESS -> {
                        when (item.attachmentType) {
                            AttachmentType.FILE -> {
                                // A successful result is expected to carry a file. A null file
                                // throws here.
                                val file = resource.data?.file!!
                                context.startActivity(FileViewerActivity.createIntent(
                                    context,
                                    file,
                                    item.attachmentMetaData
                                ))
                                hideProgress()
                            }
                            else -> {
                                hideProgress()
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }.also { openObserver = it })
    }

    fun bind(attachment: Attachment?, showLoader: Boolean) {
        val fileSize = attachment?.let { formatFileSize(it) }
        // Strip the leading dot of the extension
        val extension = attachment?.attachmentMetaData?.fileExtension?.let { ext ->
            if (ext.startsWith(".")) {
                ext.removeRange(0, 1)
            } else {
                ext
            }
        }
        // For a ".pdf" file with a size, the text is "pdf • " followed by the formatted size. With
        // no size it is just "pdf". A null attachment gives empty text.
        descriptionView.text = if (fileSize.isNullOrEmpty()) extension.orEmpty() else "${extension.orEmpty()} • $fileSize"
        titleView.text = attachment?.attachmentMetaData?.fileName
        // The listener is replaced on every bind, so a recycled holder opens the attachment it
        // currently shows. A null attachment makes taps do nothing.
        itemView.setOnClickListener {
            attachment?.let {
                openAttachment(it)
            }
        }
        moreLoader.visibility = if (showLoader) View.VISIBLE else View.GONE
    }

    fun formatFileSize(item: Attachment): String? {
        var formatted: String? = null
        item.attachmentMetaData?.fileSize?.let {
            if (it.isNotEmpty()) {
                val fileUtils = FileInfoUtils.create()
                formatted = fileUtils.formatFileSize(it.toDouble())
            }
        }
        return formatted
    }
}
