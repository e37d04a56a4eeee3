/*
 * Binds a chat message that carries a file. It parses the file name, extension, size and MIME type
 * from the message's JSON metadata, shows them, and wires taps either to open the local file or to
 * download it. Each bind first unregisters the progress observer left by the previous bind, then
 * observes the shared transfer progress stream for the first attachment's id. If the attachment
 * already has local data, taps open FileViewerActivity. Otherwise a download may start
 * automatically, and the thumbnail becomes a download button whose result observer installs open
 * listeners on success. The cached metadata fields are read later by openFileViewer, so they
 * always reflect the most recently bound message.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixvobex.messenger.sdk.attachments.FMAttachmentTransferManager
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.gson.Gson
import com.l4b.app.attachments.files.FileViewerActivity
import com.l4b.app.repository.models.AttachmentMetaData
import com.l4b.app.repository.models.FMMessageFileMetaData
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

/**
 * This class is responsible for binding and caching the view components of ItemFileMessage class.
 * */
class FileMessageViewHolder(
    context: Context,
    showSenderName: Boolean,
    itemView: View,
    viewLifecycleOwner: LifecycleOwner
) : MessageViewHolder(context, showSenderName, itemView, viewLifecycleOwner), KoinComponent {


    /**
     * These views are looked up once at construction and reused across binds as the holder is
     * recycled.
     */
    private val thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail)
    private val fileNameView: TextView = itemView.findViewById(R.id.tv_file_name)
    private val fileSizeView: TextView = itemView.findViewById(R.id.tv_file_size)

    private val colorPalette: ThemeColorPalette by inject()

    /**
     * Overwritten on every bind from the message metadata, and read by openFileViewer when a click
     * happens.
     */
    private var mimeType: String? = null
    private var fileExtension: String? = null
    private var fileName: String? = null
    private var fileSize: Long = 0
    /**
     * Kept so the next bind can unregister it. Without this, a recycled holder would keep
     * receiving progress for attachments it no longer shows.
     */
    private var boundProgressObserver: Observer<FMAttachmentTransferOperation>? = null

    constructor(
        context: Context,
        showSenderName: Boolean,
        binding: ItemFileMessageBinding,
        viewLifecycleOwner: LifecycleOwner
    ) : this(context, showSenderName, binding.root, viewLifecycleOwner) {
        // colorPalette is a Koin-injected delegate and is resolved lazily on first access here.
        binding.colorPalette = colorPalette
    }

    constructor(
        context: Context,
        showSenderName: Boolean,
        binding: ItemFileMessageTemplateBinding,
        viewLifecycleOwner: LifecycleOwner
    ) : this(context, showSenderName, binding.root, viewLifecycleOwner) {
        binding.colorPalette = colorPalette
    }


    override fun bind(fmMessage: FMMessage, showSenderName: Boolean) {
        super.bind(fmMessage, showSenderName)
        val gson = Gson()
        // Gson returns null for null JSON input, so a message without metadata gives a null
        // fileMetaData. The fields below then become null and the size becomes 0.
        val fileMetaData: FMMessageFileMetaData? = gson.fromJson(
            fmMessage.metadata?.asString,
            FMMessageFileMetaData::class.java
        )

        mimeType = fileMetaData?.mimeType
        fileExtension = fileMetaData?.fileExtension
        fileName = fileMetaData?.fileName
        // A missing size becomes 0, which formatFileSize renders as "0 KB".
        fileSize = fileMetaData?.fileSize ?: 0L

        boundProgressObserver?.let {
            FMAttachmentTransferManager.instance.observeAttachmentProgress().removeObserver(it)
        }
        boundProgressObserver = null
        val attachment = fmMessage.attachments?.firstOrNull()
        attachment?.let {
            // The progress stream is shared by all transfers, so only operations whose id matches
            // this attachment update the percentage.
            val progressObserver = Observer<FMAttachmentTransferOperation> { operation ->
                if (attachment.attachmentId == operation.attachmentId) {
                    updateProgressPercentage(operation.progress.toInt()) }
            }
            // A new observer is registered on every bind, replacing the one from the previous bind.
            FMAttachmentTransferManager.instance.observeAttachmentProgress().observe(viewLifecycleOwner, progressObserver)
            boundProgressObserver = progressObserver

            // data() is evaluated again inside the click lambdas, so the file is taken at click
            // time, not at bind time.
            if (attachment.data() != null) {
                thumbnailView.setImageResource(R.drawable.files)
                itemView.setOnClickListener { openFileViewer(fmMessage, attachment.data()!!) }
                thumbnailView.setOnClickListener { openFileViewer(fmMessage, attachment.data()!!) }
            } else {
                // Whether to download automatically is decided per message and context. Either way
                // the thumbnail shows the download icon until the user taps it or the data
                // arrives.
                val allowDownload= AttachmentTypeResolver.INSTANCE.isAutoDownloadAllowed(fmMessage, context)
                if (allowDownload) attachment.download()

                thumbnailView.setImageResource(R.drawable.download)
                progressRing?.visibility = View.GONE
                percentageText?.visibility = View.GONE
                // Cleared so that a recycled row that previously had local data does not open the
                // old file when tapped.
                itemView.setOnClickListener(null)
                thumbnailView.setOnClickListener(DownloadClickListener(attachment, fmMessage))
            }
        } ?: run {
            thumbnailView.setImageResource(R.drawable.download)
        }

        // Runs after either branch, so the progress ring is hidden at the end of every bind.
        progressRing?.visibility = View.GONE
        fileNameView.text = fileName

        // Example: 5,242,880 bytes with extension "pdf" is divided by 1024 to 5120, then by 1024
        // again to 5. That value is not above 10, so the "###.#" format gives "5 MB", with "PDF"
        // as the type.
        fileSizeView.text = context.getString(
            R.string.chat_item_file_size_and_type,
            FileInfoUtils.create().formatFileSize(fileSize.toDouble()),
            fileExtension?.toUpperCase()
        )
    }

    /**
     * OnClickListener for the click occurred on download icon of the file message.
     *
     * @param attachment Attachment to get the download handler and listen to data.
     * */
    inner class DownloadClickListener(private val attachment: FMAttachment, private val message: FMMessage) :
        View.OnClickListener {

        /**
         * Called when the download icon is clicked.
         *
         * @param view Download icon.
         * */
        override fun onClick(view: View) {
            thumbnailView.setImageResource(R.drawable.files)
            // Each tap starts a download and registers a new DownloadResultObserver tied to the
            // view lifecycle owner.
            attachment.download().observe(viewLifecycleOwner, DownloadResultObserver())
        }

        /**
         * Observer for the download status.
         * */
        inner class DownloadResultObserver : Observer<FMResult<File>> {

            override fun onChanged(resource: FMResult<File>) {
                // LOADING resets the shown percentage to 0. ERROR restores the download icon and
                // hides the progress views. Statuses not listed here are ignored.
                when (resource.status) {
                    /*
                    If download is completed, installs itemView clickListener and thumbnailView
                    clickListener to open the file.
                    */
                    Status.SUCCESS -> {
                        // If a SUCCESS result carries null data, no open listeners are installed,
                        // and the row keeps its earlier click behaviour.
                        resource.data?.let {
                            itemView.setOnClickListener(ItemOpenClickListener(resource))
                            thumbnailView.setOnClickListener(ThumbnailOpenClickListener(resource))
                        }
                        progressRing?.visibility = View.GONE
                        percentageText?.visibility = View.GONE
                    }
                    Status.LOADING -> updateProgressPercentage(0)
                    Status.ERROR -> {
                        thumbnailView.setImageResource(R.drawable.download)
                        progressRing?.visibility = View.GONE
                        percentageText?.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }

            /**
             * OnClickListener for itemView, open the file.
             *
             * @param resource Download result holding the file to open.
             * */
            private inner class ItemOpenClickListener(private val resource: FMResult<File>) :
                View.OnClickListener {

                override fun onClick(v: View) {
                    // The listener is only installed when resource.data was non-null at SUCCESS,
                    // so the !! depends on that same result object being used.
                    openFileViewer(message, resource.data!!)
                }

            }

            /**
             * OnClickListener for thumbnailView, open the file.
             *
             * @param resource Download result holding the file to open.
             * */
            private inner class ThumbnailOpenClickListener(private val resource: FMResult<File>) :
                View.OnClickListener {

                override fun onClick(v: View) {
                    openFileViewer(message, resource.data!!)
                }

            }
        }
    }

    private fun openFileViewer(message: FMMessage, file: File) {
        context.startActivity(
            FileViewerActivity.createIntent(
                context,
                file,
                AttachmentMetaData().apply {
                    fileName = this@FileMessageViewHolder.fileName
                    fileExtension = this@FileMessageViewHolder.fileExtension
                    // AttachmentMetaData stores the size as text, so the byte count is passed as
                    // its decimal string.
                    fileSize = this@FileMessageViewHolder.fileSize.toString()
                    mimeType = this@FileMessageViewHolder.mimeType
                }
            )
        )
    }

}
