/*
 * Renders one file-attachment row of a chat feed. It reads the message's JSON metadata into a
 * name, an extension and a rounded KB size. If the first attachment already has a data() file, a
 * row tap opens it; otherwise a download icon is shown. Tapping the icon starts a LiveData
 * download handled by DownloadResultObserver. A single transfer-progress observer per holder
 * drives the ring and percentage through updateProgressPercentage. Because holders are recycled,
 * boundMessage records the message currently shown, and both observers drop events whose first
 * attachment id does not match it.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.messenger.sdk.attachments.FMAttachmentTransferManager
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.gson.Gson
import com.l4b.app.attachments.files.FileViewerActivity
import com.l4b.app.repository.models.AttachmentMetaData
import com.l4b.app.repository.models.FMMessageFileMetaData
import com.latch.app.R
import com.timqi.sectorprogressview.ColorfulRingProgressView
import java.io.File
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AttachmentDownloadViewHolder(private val context: AppCompatActivity, binding: ChannelFileAttachmentBinding, val viewLifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(
    binding.root), KoinComponent {
    private val loaderView: View = binding.root.findViewById(R.id.more_loader)
    private val descriptionView: TextView = binding.root.findViewById(R.id.tv_description)
    private val titleView: TextView = binding.root.findViewById(R.id.tv_title)
    private val downloadIcon: ImageView = binding.root.findViewById(R.id.iv_download)
    private val progressBar: ColorfulRingProgressView = binding.root.findViewById(R.id.progress_bar)
    private val progressBarParent: ConstraintLayout = binding.root.findViewById(R.id.progress_bar_parent)
    private val percentageView: TextView = binding.root.findViewById(R.id.tv_percentage)
    private val colorPalette: ThemeColorPalette by inject()

    /**
     * Set on the first in-progress update so the indeterminate animation is started once; it is
     * not cleared when progress reaches 100.
     */
    private var progressInitialized = false
    /**
     * Replaced on every bind, so callbacks registered for an earlier message can tell the row now
     * shows something else.
     */
    private var boundMessage: FMMessage? = null
    private var progressObserved = false

    init {
        binding.colorPalette = colorPalette
    }

    fun bindMessage(fmMessage: FMMessage, showFeedLoader: Boolean) {
        val gson = Gson()
        // Null metadata parses to null, so the row then shows the empty defaults.
        val fileMetaData: FMMessageFileMetaData = gson.fromJson(fmMessage.metadata?.asString, FMMessageFileMetaData::class.java) ?: FMMessageFileMetaData()

        val mimetype = fileMetaData.mimeType
        val extension = fileMetaData.fileExtension
        var name = fileMetaData.fileName
        // Size is shown in units of 1000 bytes, rounded half up: 1499 bytes gives 1 KB and 1500
        // bytes gives 2 KB.
        val size = (fileMetaData.fileSize / 1000.0).roundToInt()

        // Only one leading dot is stripped, so ".notes" is shown as "notes".
        if (name.startsWith(".")) {
            name = name.substring(1)
        }

        descriptionView.text = "$extension \u2022 $size KB"
        titleView.text = name

        boundMessage = fmMessage
        // bindMessage runs on every recycle, so the progress observer is registered only once per
        // holder; without the flag, observers would pile up until viewLifecycleOwner ends.
        if (!progressObserved) {
            progressObserved = true
            FMAttachmentTransferManager.getInstance().observeAttachmentProgress().observe(viewLifecycleOwner,
            object : Observer<FMAttachmentTransferOperation> {
                override fun onChanged(t: FMAttachmentTransferOperation) {
                    if (boundMessage?.attachments?.firstOrNull()?.attachmentId == t.attachmentId) {
                        // Progress is truncated, so 99.9 becomes 99 and stays in the in-progress
                        // branch.
                        updateProgressPercentage(t.progress.toInt())
                    }
                }
            })
        }

        val file = fmMessage.attachments?.firstOrNull()?.data()
        if (file != null) {
            openAttachment(file, name, extension, size, mimetype)
            downloadIcon.visibility = View.GONE

            progressBarParent.visibility = View.GONE
            progressBar.visibility = View.GONE
            percentageView.visibility = View.GONE
        } else {
            downloadIcon.visibility = View.VISIBLE
            downloadIcon.setOnClickListener(DownloadClickListener(this, fmMessage, name, extension, size, mimetype))

            progressBarParent.visibility = View.GONE
            progressBar.visibility = View.GONE
            percentageView.visibility = View.GONE

            // Until the file is downloaded, a tap on the row only shows a toast; the icon has its
            // own listener.
            itemView.setOnClickListener {
                Toast.makeText(context, context.getString(R.string.attachment_download_busy), Toast.LENGTH_SHORT).show()
            }
        }

        loaderView.visibility = if (showFeedLoader) View.VISIBLE else View.GONE
    }

    /**
     * Captures the labels computed at bind time, so a finished download opens with the same name,
     * extension, size and mime type.
     */
    class DownloadClickListener (val holder: AttachmentDownloadViewHolder, val fmMessage: FMMessage, val fileName: String?, val fileExtension: String?, val fileSize: Int, val mimeType: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            // With no attachment, no download starts, but the icon is still hidden and the ring is
            // shown at 0%.
            fmMessage.attachments?.firstOrNull()?.download()?.observe(holder.viewLifecycleOwner, DownloadResultObserver(this))

            holder.downloadIcon.visibility = View.GONE
            holder.updateProgressPercentage(0)
        }

        class DownloadResultObserver(val listener: DownloadClickListener): Observer<FMResult<File>> {
            override fun onChanged(t: FMResult<File>) {
                // The holder may have been rebound before the result arrives; a result for a
                // different first attachment is ignored.
                if (listener.holder.boundMessage?.attachments?.firstOrNull()?.attachmentId != listener.fmMessage.attachments?.firstOrNull()?.attachmentId) {
                    return
                }
                // An error brings the download icon back for a retry; any status other than ERROR
                // or SUCCESS is ignored.
                if (t.status == Status.ERROR) {
                    listener.holder.downloadIcon.visibility = View.VISIBLE
                } else if (t.status == Status.SUCCESS) {
                    if (t.data != null) {
                        // Success only rewires the row tap; hiding the ring is left to the
                        // progress observer reaching 100.
                        listener.holder.openAttachment(t.data!!, listener.fileName, listener.fileExtension, listener.fileSize, listener.mimeType)
                    }
                }
            }
        }
    }

    /**
     * Values below 100 show the ring and text, so 42 sets the ring to 42 and the text to "42%".
     * Any value of 100 or more stops the animation and hides all three progress views.
     */
    fun updateProgressPercentage(progress: Int) {
        Logger2.debug("updateProgressPercentage : $progress")

        if (progress < 100) {
            if (!progressInitialized) {
                progressBar.animateIndeterminate()
                progressInitialized = true
            }
            downloadIcon.visibility = View.GONE

            progressBarParent.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            percentageView.visibility = View.VISIBLE

            progressBar.setPercent(progress)
            percentageView.text = "$progress%"
        } else {
            progressBar.stopAnimateIndeterminate()

            progressBarParent.visibility = View.GONE
            progressBar.visibility = View.GONE
            percentageView.visibility = View.GONE
        }
    }

    /**
     * Does not open anything itself; it installs the row click that launches FileViewerActivity,
     * with the size passed as a KB string.
     */
    private fun openAttachment(file: File, name: String?, extension: String?, size: Int, mimetype: String?) {
        itemView.setOnClickListener {
            try {
                val camptable = AttachmentMetaData()
                camptable.fileName = name
                camptable.fileExtension = extension
                camptable.fileSize = size.toString()
                camptable.mimeType = mimetype

                context.startActivity(FileViewerActivity.newIntent(context, file, camptable))
            } catch (e: ActivityNotFoundException) {
                Logger2.error("File openAttachment")
            }
        }
    }
}
