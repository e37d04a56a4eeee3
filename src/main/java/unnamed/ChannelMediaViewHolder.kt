/*
 * Shows one channel media attachment in a list cell. bind loads the full image with any
 * LOW-quality URL as a quick thumbnail, shows a play badge for videos and toggles a loader.
 * Tapping a video fetches it through the injected AttachmentFetchViewModel behind a loading
 * dialog, then starts the video player with the fetched URL. Any other type opens the image viewer
 * at once. openObserver keeps the last fetch observer so that repeated taps replace it instead of
 * stacking.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.attachments.AttachmentVideoPlayerActivity
import com.l4b.app.general.ImageViewerActivity
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChannelMediaViewHolder(
    private val context: Context,
    itemView: View,
    val glide: RequestManager
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val thumbnail: ImageView = itemView.findViewById(R.id.iv_attachment)
    private val loader: View = itemView.findViewById(R.id.more_loader)
    private val playButton: View = itemView.findViewById(R.id.iv_play_media)

    /**
     * Injected lazily through KoinComponent on first use.
     */
    private val channelAttachmentViewModel: AttachmentFetchViewModel by inject()
    private var openObserver: Observer<Resource<Attachment>>? = null


    /**
     * The placeholder shows until Glide finishes loading, both for the thumbnail request and the
     * main one.
     */
    private val requestOptions =
        RequestOptions()
            .placeholder(R.drawable.media_placeholder) as RequestOptions

    private fun hideLoading() {
        LoadingDialog.hideLoading()
    }

    private fun showLoading() {
        LoadingDialog.showLoading(
            context,
            context.getString(R.string.please_wait),
            context.getString(R.string.loading_underscore)
        )
    }

    /**
     * context must be an AppCompatActivity, because the observe call below casts it, otherwise a
     * ClassCastException is thrown.
     */
    private fun openVideo(clickedAttachment: Attachment) {
        showLoading()

        channelAttachmentViewModel
            .fetchAttachment(
                clickedAttachment.parentObjectUuid,
                null,
                null,
                clickedAttachment.uuid,
                null
            )
            // The holder's repository hands out one LiveData: an earlier tap's observer is removed,
            // or it would open the player again with this tap's result.
            .also { data -> openObserver?.let { data.removeObserver(it) } }
            .observe(context as AppCompatActivity, Observer<Resource<Attachment>> { resource ->
                when (resource.status) {
                    // The loading dialog is hidden on SUCCESS, whether or not data and a type
                    // arrive, and on ERROR.
                    Status.SUCCESS -> {
                        val result = resource.data ?: return@Observer hideLoading()
                        if (result.attachmentType == null) return@Observer hideLoading()

                        // The player starts with result.url. The cell then reloads its image from
                        // result.file.
                        context.startActivity(AttachmentVideoPlayerActivity.Companion().createIntent(context, result.url))

                        glide.load(result.file)
                            .apply(requestOptions)
                            .into(thumbnail!!)

                        hideLoading()
                    }
                    Status.ERROR -> {
                        hideLoading()
                    }
                    else -> {}
                }
            }.also { openObserver = it })
    }

    fun bind(clickedAttachment: Attachment?, showLoader: Boolean) {
        playButton.visibility = View.GONE

        if (clickedAttachment?.attachmentType != null && clickedAttachment.attachmentType === AttachmentType.VIDEO) {
            playButton.visibility = View.VISIBLE
        }

        // Starts as an empty string, and the loop keeps the last LOW match. For example, qualities
        // [LOW a, HIGH b, LOW c] give c.
        var thumbnailUrl: String? = ""
        val qualities = clickedAttachment?.qualities
        if (qualities?.isNotEmpty() == true) {
            for (quality in qualities) {
                if (quality.reference === AttachmentQualityCategory.LOW) {
                    thumbnailUrl = quality.url
                }
            }
        }

        // Glide shows the thumbnail request until the full URL loads.
        glide.load(clickedAttachment?.url)
            .thumbnail(glide.load(thumbnailUrl).apply(requestOptions))
            .apply(requestOptions)
            .into(thumbnail!!)

        // Re-set on every bind so the listener always uses this bind's attachment. A null
        // attachment falls to the image viewer branch.
        thumbnail.setOnClickListener {

            if (clickedAttachment?.attachmentType != null && clickedAttachment.attachmentType === AttachmentType.VIDEO) {
                openVideo(clickedAttachment)
            } else {
                context.startActivity(ImageViewerActivity.createIntent(context, clickedAttachment))
            }
        }
        // The loader visibility comes only from the caller's flag, not from the load state.
        loader.visibility = if (showLoader) View.VISIBLE else View.GONE
    }
}
