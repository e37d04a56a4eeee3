/*
 * Builds one ViewPager page per attachment, choosing the layout by attachment type: files, links
 * and any other type share one layout, while images and videos share another. Pages for files and
 * videos subscribe to a LiveData from fetchAttachment on AttachmentFetchViewModel, using the
 * hosting activity as lifecycle owner. The removal call for each subscription is stored in
 * pageObservers under the page root, so destroyItem can detach it when the pager drops that page.
 * Observers fill in titles and sizes, set click handlers that start viewer activities, and load
 * thumbnails through glide. Video thumbnails without a cached path are fetched on the IO
 * dispatcher, written to the cache directory as JPEG, and their path is saved back on the
 * attachment.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.attachments.AttachmentVideoPlayerActivity
import com.l4b.app.attachments.files.FileViewerActivity
import com.l4b.app.general.ImageViewerActivity
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.latch.app.R
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
/**
 * An Adapter class that binds a pager list of attachments into respective media.
 *
 * @property context: The current class context.
 * @property attachments: A list of [Attachment]
 * @property ownerId: The Id of the owner of a resource
 * @property ownerType: The type of the owner of a resource
 *
 * @see [PagerAdapter]
 * @see [AttachmentFetchViewModel]
 */
class AttachmentPagerAdapter(
    private val context: Context,
    private val attachments: ArrayList<Attachment>,
    private val ownerId: String?,
    private val ownerType: String?,
    var glide: RequestManager
) : PagerAdapter(), KoinComponent {

    //region Attributes

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Lazy handle resolved from Koin on first access, which happens in bindFileViewHolder or
     * observeDownload; pages for images and links never trigger it.
     */
    private val repositoryLazy = KoinJavaComponent.inject(AttachmentFetchViewModel::class.java)
    /**
     * Resolved through the KoinComponent interface that the adapter implements, and read through
     * colorPalette.
     */
    private val paletteLazy = inject<ThemeColorPalette>()
    /**
     * Shared by every glide load in the adapter, so each thumbnail shows the grey placeholder
     * while loading and is then center-cropped.
     */
    val requestOptions = RequestOptions()
        .placeholder(R.drawable.grey_placeholder)
        .transform(CenterCrop())
    /**
     * Assigned as the viewModel of every inflated binding, so both layouts bind against the same
     * palette instance.
     */
    private val colorPalette: ThemeColorPalette
        get() {
        return paletteLazy.value
    }

    /**
     * Holds only the binding of the most recently created page with this layout, because each
     * instantiateItem call overwrites it; code that needs an earlier page must go through its root
     * view instead.
     */
    private lateinit var contentTaskAttachmentOtherViewHolderBinding: ContentTaskAttachmentOtherViewHolderBinding
    /**
     * Like the field above, this is replaced on every image or video page, so it refers only to
     * the last one inflated.
     */
    private lateinit var viewHolderChannelAttachmentBinding: ViewholderChannelAttachmentBinding
    /**
     * Maps a page root to a lambda that detaches that page's LiveData observer. Each root is
     * freshly inflated, so keys never collide, and image and link pages add no entry.
     */
    private val pageObservers = HashMap<View, () -> Unit>()

    //endregion

    //region Methods

    override fun getCount(): Int {
        // The pager shows exactly one page per list entry, so changes to the list need
        // notifyDataSetChanged to be seen.
        return attachments.size
    }

    /**
     * instantiateItem returns the page root as its key object, so a page matches its key only when
     * they are the same view.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * Undoes instantiateItem: the view leaves the container and its observer, if one was stored,
     * is detached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
        // remove returns null for pages that never registered an observer, such as images and
        // links, and the safe call then does nothing. Without this step the observer would keep
        // updating a discarded view until the activity is destroyed.
        pageObservers.remove(view)?.invoke()
    }

    /**
     * The type is compared by identity, which for enum constants gives the same result as
     * equality. A null type or any unlisted type falls through to the last branch.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        when {
            this.attachments[position].attachmentType === AttachmentType.FILE -> {
                contentTaskAttachmentOtherViewHolderBinding = DataBindingUtil.inflate(inflater, R.layout.content_task_attachment_other_view_holder, container, false)
                contentTaskAttachmentOtherViewHolderBinding.viewModel = colorPalette
                bindFileViewHolder(this.attachments[position], contentTaskAttachmentOtherViewHolderBinding)
                container.addView(contentTaskAttachmentOtherViewHolderBinding.root)
                return contentTaskAttachmentOtherViewHolderBinding.root
            }
            this.attachments[position].attachmentType === AttachmentType.LINK -> {
                contentTaskAttachmentOtherViewHolderBinding = DataBindingUtil.inflate(inflater, R.layout.content_task_attachment_other_view_holder, container, false)
                contentTaskAttachmentOtherViewHolderBinding.viewModel = colorPalette
                bindLinkViewHolder(this.attachments[position], contentTaskAttachmentOtherViewHolderBinding)
                container.addView(contentTaskAttachmentOtherViewHolderBinding.root)
                return contentTaskAttachmentOtherViewHolderBinding.root
            }
            // Images are bound at once, while videos wait on a download observer; both branches
            // use the channel attachment layout.
            this.attachments[position].attachmentType === AttachmentType.IMAGE || this.attachments[position].attachmentType === AttachmentType.VIDEO -> {
                viewHolderChannelAttachmentBinding = DataBindingUtil.inflate(inflater, R.layout.viewholder_channel_attachment, container, false)
                viewHolderChannelAttachmentBinding.viewModel = colorPalette
                bindChannelAttachment(this.attachments[position], viewHolderChannelAttachmentBinding)
                container.addView(viewHolderChannelAttachmentBinding.root)
                return viewHolderChannelAttachmentBinding.root
            }
            else -> {
                // Unknown or null types get the generic layout with no binding step, so no title,
                // size or click handler is set.
                contentTaskAttachmentOtherViewHolderBinding = DataBindingUtil.inflate(inflater, R.layout.content_task_attachment_other_view_holder, container, false)
                contentTaskAttachmentOtherViewHolderBinding.viewModel = colorPalette
                container.addView(contentTaskAttachmentOtherViewHolderBinding.root)
                return contentTaskAttachmentOtherViewHolderBinding.root
            }
        }
    }

    /**
     * Binds an attachment view model to the File view binding.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFileViewHolder(attachment: Attachment, binding: ContentTaskAttachmentOtherViewHolderBinding) {
        // Passes null where observeDownload passes a quality category.
        val data = repositoryLazy.value.fetchAttachment(ownerId, null, ownerType, attachment.uuid, null)
        val observer = FileInfoObserver(binding, attachment)
        // The cast requires the adapter's context to be an AppCompatActivity; any other context
        // throws ClassCastException here.
        data.observe(context as AppCompatActivity, observer)
        // Keyed by binding.root, which is the same view destroyItem later receives.
        pageObservers[binding.root] = { data.removeObserver(observer) }
    }

    /**
     * Binds an attachment view model to a ChannelViewHolder
     */
    @SuppressLint("SetTextI18n")
    private fun bindChannelAttachment(attachment: Attachment, binding: ViewholderChannelAttachmentBinding) {
        // Images need no observer: the play icon is hidden, the thumbnail is bound directly, and a
        // click opens ImageViewerActivity with the attachment model. Any other type reaching here
        // is observed at LOW quality.
        if (attachment.attachmentType === AttachmentType.IMAGE) {
            val ivMediaPLay = binding.root.findViewById<ImageView>(R.id.iv_play_media)
            ivMediaPLay?.visibility = View.GONE
            // The non-null assertion requires the layout to contain iv_thumbnail.
            AttachmentImageBinder.bindAttachmentImage(binding.root.findViewById<ImageView>(R.id.iv_thumbnail)!!, attachment, glide, requestOptions)
            val rylAttachment = binding.root.findViewById<RelativeLayout>(R.id.rly_attachment)
            rylAttachment?.setOnClickListener { context.startActivity(ImageViewerActivity.createIntent(context, attachment)) }
        } else {
            observeDownload(attachment, binding.root, AttachmentQualityCategory.LOW)
        }
    }

    /**
     * Observes a download mechanism for every attachment to download.
     */
    private fun observeDownload(attachment: Attachment, view: View?, category: AttachmentQualityCategory) {
        // Called with the page root as view; when view is null the observer is still registered
        // but no removal lambda is stored.
        val attachmentType = attachment.attachmentType
        val data = repositoryLazy.value.fetchAttachment(ownerId, null, ownerType, attachment.uuid, category)
        // The observer captures the type and category at this point, so later changes to the
        // attachment do not alter how results are shown.
        val observer = DownloadObserver(view, attachmentType, category)
        data.observe(context as AppCompatActivity, observer)
        view?.let { pageObservers[it] = { data.removeObserver(observer) } }
    }

    /**
     * Binds an attachment's data into a link type ViewModel.
     */
    @SuppressLint("SetTextI18n")
    private fun bindLinkViewHolder(attachment: Attachment, binding: ContentTaskAttachmentOtherViewHolderBinding) {
        // The link layout shows the raw URL as its title and a fixed link icon instead of a file
        // name and size.
        val title = binding.root.findViewById<TextView>(R.id.tv_title)
        title?.text = attachment.url
        val imageView = binding.root.findViewById<ImageView>(R.id.iv_left_icon)
        imageView?.setImageResource(R.drawable.link)
        val rytAttachment = binding.root.findViewById<RelativeLayout>(R.id.ryt_attachment)
        rytAttachment?.setOnClickListener {
            val value = when {
                attachment.url == null -> return@setOnClickListener
                attachment.url?.startsWith("http://") == true || attachment.url?.startsWith("https://") == true -> attachment.url
                else -> "http://" + attachment.url
            }
            // ACTION_VIEW with the parsed Uri lets whichever installed app handles that scheme
            // open the link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
            context.startActivity(intent)
        }
    }

    /**
     * Returns a formatted size of a file, or null when the size is unknown.
     */
    private fun getFileSizeText(attachment: Attachment): String? {
        val fileSize = attachment.attachmentMetaData?.fileSize
        if (fileSize.isNullOrEmpty()) {
            return null
        }
        val factory = FileInfoUtils.Companion
        val bs = factory.create()
        return bs.formatFileSize(fileSize.toDouble())
    }

    /**
     * Returns the display name of an attachment
     */
    private fun getDisplayName(attachment: Attachment): String {
        // Each flag is true when its part is missing, so either one missing gives "File"; a name
        // "report" with extension "pdf" gives "report.pdf".
        val useName = attachment.attachmentMetaData?.fileName.isNullOrEmpty()
        val useExtension = attachment.attachmentMetaData?.fileExtension.isNullOrEmpty()
        return if (useName || useExtension) {
            "File"
        } else "${attachment.attachmentMetaData?.fileName}.${attachment.attachmentMetaData?.fileExtension}"
    }

    /**
     * The loader runs on the IO dispatcher and the callback is invoked on that same background
     * thread, so callers must move any view work to the main thread themselves.
     */
    suspend fun fetchThumbnail(url: String, callback: SuccessCallback<Bitmap?>) {
        withContext(Dispatchers.IO) {
            callback.onSuccess(ThumbnailLoader.instance.load(url))
        }
    }

    //endregion

    //region DownloadObserver

    inner class DownloadObserver(
        private val view: View?,
        private val type: AttachmentType?,
        private val category: AttachmentQualityCategory
    ) : Observer<Resource<Attachment>> {
        /**
         * SUCCESS and CACHE are handled the same way. Each such emission replaces the click
         * listener and reloads the thumbnail, while ERROR and LOADING only log.
         */
        override fun onChanged(resource: Resource<Attachment>) {
            when (resource.status) {
                Status.SUCCESS, Status.CACHE -> {
                    Logger2.info("Successfully downloaded attachment")
                    val rytAttachment = view?.findViewById<RelativeLayout>(R.id.rly_attachment)
                    rytAttachment?.setOnClickListener {
                        // Images open with the downloaded file and videos with the URL; for any
                        // other type the click returns without starting an activity.
                        val intent = when (type) {
                            AttachmentType.IMAGE -> ImageViewerActivity.createIntent(context, resource.data?.file)
                            AttachmentType.VIDEO -> AttachmentVideoPlayerActivity.Companion().createIntent(context, resource.data?.url)
                            else -> return@setOnClickListener
                        }
                        context.startActivity(intent)
                    }
                    if (type === AttachmentType.IMAGE) {
                        val qualities = resource.data?.qualities
                        val file: Any?
                        if (qualities != null && qualities.isNotEmpty()) {
                            // Picks the quality whose reference is the same object as this
                            // observer's category. No match, or an empty or missing list, leaves
                            // file null.
                            file = qualities.firstOrNull { it.reference === category }?.file
                        } else {
                            file = null
                        }
                        glide.load(file)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(requestOptions)
                            .into(view?.findViewById<ImageView>(R.id.iv_thumbnail)!!)
                    } else {
                        // Three cases: no URL, a URL with a cached thumbnail path, or a URL whose
                        // thumbnail must first be fetched.
                        if (resource.data?.url != null) {
                            if (resource.data!!.cachedThumbnail == null) {
                                val thumbnailCallback = object : SuccessCallback<Bitmap?> {
                                    override fun onSuccess(bitmap: Bitmap?) {
                                        // onSuccess runs on the IO thread, so writing the file
                                        // goes to the disk executor, and the glide call is posted
                                        // back to the view's thread.
                                        AppExecutors.getInstance().diskIO().execute {
                                            // The temp file lives in the app cache directory and
                                            // its name starts with the attachment uuid. Its path
                                            // is stored after the bitmap is written.
                                            val file = File.createTempFile(resource.data!!.uuid, ".jpg", context.cacheDir)
                                            if (bitmap != null) {
                                                // When the bitmap is null nothing is written, no
                                                // path is recorded and the null bitmap is still
                                                // handed to glide.
                                                FileOutputStream(file).use { fileOutputStream ->
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream)
                                                }
                                                // The path is stored on this resource's attachment
                                                // object, so a later emission carrying the same
                                                // object takes the cached-path branch instead of
                                                // fetching again.
                                                resource.data!!.cachedThumbnail = file.path
                                            }
                                            // post runs the glide call on the UI thread that owns
                                            // the view. If view is null, nothing is loaded,
                                            // although the file has already been written.
                                            view?.post {
                                                glide.load(bitmap)
                                                    .transition(DrawableTransitionOptions.withCrossFade())
                                                    .apply(requestOptions)
                                                    .into(view.findViewById<ImageView>(R.id.iv_thumbnail)!!)
                                            }
                                        }
                                    }
                                }
                                // Runs on GlobalScope, so the fetch is not tied to this page;
                                // destroying the page does not cancel it, and it still writes the
                                // file and posts to the old view.
                                GlobalScope.launch { fetchThumbnail(resource.data!!.url!!, thumbnailCallback) }
                            } else {
                                // A cached path skips the network fetch and loads the JPEG written
                                // earlier from the cache directory.
                                glide.load(resource.data!!.cachedThumbnail)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .apply(requestOptions)
                                    .into(view?.findViewById<ImageView>(R.id.iv_thumbnail)!!)
                            }
                        } else {
                            // With no URL an empty string is given as the model.
                            glide.load("")
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(requestOptions)
                                .into(view?.findViewById<ImageView>(R.id.iv_thumbnail)!!)
                        }
                    }
                }
                // Errors only log, so the page keeps the placeholder and any click listener set by
                // an earlier success.
                Status.ERROR -> Logger2.info("Error downloaded attachment")
                Status.LOADING -> Logger2.info("Loading downloaded attachment")
            }
        }
    }

    //endregion

    //region FileInfoObserver

    inner class FileInfoObserver(
        private val binding: ContentTaskAttachmentOtherViewHolderBinding,
        private val attachment: Attachment
    ) : Observer<Resource<Attachment>> {
        /**
         * Title and size come from the attachment captured when the page was built, not from
         * resource.data, while the file opened on click comes from the resource.
         */
        override fun onChanged(resource: Resource<Attachment>) {
            when (resource.status) {
                Status.SUCCESS, Status.CACHE -> {
                    Logger2.info("Successfully downloaded attachment")
                    binding.root.findViewById<TextView>(R.id.tv_title)?.text = getDisplayName(attachment)
                    binding.root.findViewById<TextView>(R.id.tv_size)?.text = getFileSizeText(attachment)
                    val rytAttachment = binding.root.findViewById<RelativeLayout>(R.id.ryt_attachment)
                    rytAttachment?.setOnClickListener {
                        if (attachment.attachmentType === AttachmentType.FILE) {
                            val file = resource.data?.file
                            // The non-null assertion requires resource.data to carry a file when
                            // the row is clicked; otherwise the click throws.
                            context.startActivity(FileViewerActivity.createIntent(context, file!!, attachment.attachmentMetaData))
                        }
                    }
                }
                // As with DownloadObserver, these states leave the title, size and click listener
                // from any earlier success untouched.
                Status.ERROR -> Logger2.info("Error downloaded attachment")
                Status.LOADING -> Logger2.info("Loading downloaded attachment")
            }
        }
    }

    //endregion

}
