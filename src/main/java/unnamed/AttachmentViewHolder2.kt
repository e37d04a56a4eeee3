/*
 * Binds one attachment cell in a RecyclerView. Image attachments load their low-quality URL
 * straight into the thumbnail. Every other case asks a Koin-injected AttachmentFetchViewModel for
 * the attachment and reacts to the Resource it emits through LiveData. The current LiveData and
 * observer are kept so that rebinding a recycled holder first detaches the previous observer
 * before a new one is attached. Video thumbnails come from a cached path when the attachment has
 * one; otherwise they are loaded on an IO coroutine, written as a JPEG into the activity cache on
 * the disk executor, recorded on the attachment and then shown on the UI thread.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.attachments.AttachmentVideoPlayerActivity
import com.l4b.app.general.ImageViewerActivity
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.latch.app.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.io.File
import java.io.FileOutputStream

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
/**
 * Holds the activity, which is the lifecycle owner for observing and the starter of viewer
 * activities, and the Glide RequestManager used for every thumbnail load.
 */
class AttachmentViewHolder2(private
                            val context: AppCompatActivity,
                            itemView: View,
                            private val glide: RequestManager) : RecyclerView.ViewHolder(itemView) {

    private val overlayView: ImageView = itemView.findViewById(R.id.iv_overlay)
    private val thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail)
    private val attachmentLayout: RelativeLayout = itemView.findViewById(R.id.ryt_attachment)
    private val videoIconView: ImageView = itemView.findViewById(R.id.iv_video_icon)
    /**
     * Built once per holder from a grey placeholder drawable and a CenterCrop transformation, and
     * reused by each thumbnail load below.
     */
    private val requestOptions = (RequestOptions()
            .b(R.drawable.grey_placeholder) as RequestOptions)
            .a(MultiTransformation(CenterCrop())) as RequestOptions

    /**
     * Resolved lazily through Koin, so the view model is fetched only when bind or the retry click
     * first reads value.
     */
    private val viewModelLazy: Lazy<AttachmentFetchViewModel> = KoinJavaComponent.inject(AttachmentFetchViewModel::class.java)

    /**
     * Set by the latest non-image bind; the next bind uses these two to remove the old observer,
     * so a recycled holder stops reacting to the previous item's updates.
     */
    private var observedData: LiveData<Resource<Attachment>>? = null
    private var attachmentObserver: Observer<Resource<Attachment>?>? = null

    // Shows the overlay; tapping it hides the thumbnail and retries loading.
    fun showRetryOverlay() {
        overlayView.visibility = View.VISIBLE
        overlayView.setOnClickListener {
            thumbnailView.visibility = View.GONE
            // The result of the retry reaches this holder only through the observer that bind
            // registered.
            viewModelLazy.value.retry()
        }
        videoIconView.visibility = View.GONE
    }

    /**
     * Runs the blocking bitmap load on the IO dispatcher and calls the callback on that same IO
     * context, so the callback must not touch views directly.
     */
    suspend fun fetchThumbnail(url: String, callback: SuccessCallback<Bitmap>) {
        withContext(Dispatchers.getIO()) {
            callback.onSuccess(ThumbnailLoader.getInstance().loadBitmap(url))
        }
    }

    fun bind(attachment: Attachment?, contentUuid: String, channelUuid: String?, workspaceUuid: String?) {
        // On the first bind both fields are null and nothing is removed.
        attachmentObserver?.let { observedData?.removeObserver(it) }
        // Visibility is reset because an earlier observer call may have hidden the layout on a
        // null resource.
        attachmentLayout.visibility = View.VISIBLE
        thumbnailView.visibility = View.VISIBLE
        if (attachment != null && attachment.attachmentType == AttachmentType.IMAGE) {
            // The loop keeps the last quality whose reference is LOW, so qualities [HIGH, LOW]
            // give the second URL; with no LOW entry the value stays at its initial value.
            var imageUrl: String? = ""
            attachment.qualities?.let {
                for (quality in it) {
                    if (quality.reference == AttachmentQualityCategory.LOW) {
                        imageUrl = quality.url
                    }
                }
            }
            // Image cells never show the retry overlay or the video icon, so any left from a
            // previous binding is hidden.
            overlayView.visibility = View.GONE
            videoIconView.visibility = View.GONE
            (glide.a(imageUrl)
                    .a(DrawableTransitionOptions.withCrossFade())
                    .a(0.125f) as BaseRequestOptions<*>)
                    .a(requestOptions)
                    .a(thumbnailView)
            // Opens the full viewer with the attachment object itself, not the chosen URL.
            attachmentLayout.setOnClickListener {
                val intent = ImageViewerActivity.newIntent(context, attachment)
                context.startActivity(intent)
            }
        } else {
            // Requests LOW quality, stores the returned LiveData for later removal and observes it
            // with the activity as lifecycle owner, so updates stop once the activity is
            // destroyed.
            viewModelLazy.value
                    .fetchAttachment(contentUuid, channelUuid, workspaceUuid, attachment!!.uuid, AttachmentQualityCategory.LOW)
                    .also { observedData = it }
                    .observe(context, Observer { newAttachment: Resource<Attachment>? ->
                        Logger2.log("AttachmentResource change observed")
                        // A null resource hides the whole cell instead of offering a retry.
                        if (newAttachment == null) {
                            attachmentLayout.visibility = View.GONE
                            return@Observer
                        }
                        when (newAttachment.status) {
                            Status.SUCCESS -> {
                                overlayView.visibility = View.GONE
                                thumbnailView.visibility = View.VISIBLE
                                // A success without an attachment type is handled like an error
                                // and falls back to the retry overlay.
                                if (newAttachment.data?.attachmentType == null) {
                                    showRetryOverlay()
                                    return@Observer
                                }
                                when (newAttachment.data!!.attachmentType) {
                                    AttachmentType.VIDEO -> {
                                        videoIconView.visibility = View.VISIBLE
                                        newAttachment.data.let {
                                            // When no cached path exists, the else branch creates
                                            // one and stores it with setCachedThumbnail, so later
                                            // binds of the same object take this branch.
                                            if (it!!.cachedThumbnail != null) {
                                                glide.a(it.cachedThumbnail)
                                                        .a(DrawableTransitionOptions.withCrossFade())
                                                        .a(requestOptions)
                                                        .a(thumbnailView)
                                            } else {
                                                val callback = object : SuccessCallback<Bitmap> {
                                                    override fun onSuccess(bitmap: Bitmap) {
                                                        AppExecutors.getInstance().diskIO.execute {
                                                            // createTempFile inserts a generated part between
                                                            // the uuid prefix and ".jpg", so each fetch writes a
                                                            // new file in cacheDir; the JPEG is compressed at
                                                            // quality 50.
                                                            val cachedThumbnail = File.createTempFile(it.uuid, ".jpg", context.cacheDir)
                                                            FileOutputStream(cachedThumbnail).use { out ->
                                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                                                            }
                                                            it.setCachedThumbnail(cachedThumbnail.path)
                                                            // Views may only be changed on the main thread, so
                                                            // the load is posted back once the file has been
                                                            // written.
                                                            context.runOnUiThread {
                                                                glide.a(bitmap)
                                                                        .a(DrawableTransitionOptions.withCrossFade())
                                                                        .a(requestOptions)
                                                                        .a(thumbnailView)
                                                            }
                                                        }
                                                    }
                                                }
                                                // GlobalScope ties the load to neither the holder
                                                // nor the activity, so it continues even if the cell
                                                // is rebound.
                                                GlobalScope.launch {
                                                    fetchThumbnail(it.url!!, callback)
                                                }
                                            }
                                        }
                                    }
                                    else -> videoIconView.visibility = View.GONE
                                }
                                // Set for every successful typed result, including non-video ones,
                                // and launches the video player with the data's url.
                                attachmentLayout.setOnClickListener {
                                    val intent = AttachmentVideoPlayerActivity
                                            .newIntent(context, newAttachment.data!!.url)
                                    context.startActivity(intent)
                                }
                            }
                            // Errors end in the same tap-to-retry state as a missing type.
                            Status.ERROR -> showRetryOverlay()
                            // While loading, the thumbnail keeps whatever it showed before.
                            Status.LOADING -> {
                                overlayView.visibility = View.GONE
                                videoIconView.visibility = View.GONE
                            }
                            else -> {
                            }
                        }
                    }.also { attachmentObserver = it })
        }
    }
}
