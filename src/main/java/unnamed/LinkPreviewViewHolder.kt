/*
 * Shows a link-attachment row. The URL is given an http scheme if it has none, a placeholder title
 * and image are set, and a tap opens the URL through an ACTION_VIEW intent. A background
 * FetchLinkPreviewTask then finds the first link in the URL and returns a LinkPreview from
 * LinkPreviewCache, or builds one through OpenGraph and caches it. The preview fills in the image
 * and title. lastUrl makes a rebind with the same URL a no-op, and a new URL cancels the pending
 * task before starting another.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.models.Attachment
import com.latch.app.R
import java.lang.ref.WeakReference
import java.util.EnumSet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.nibor.autolink.LinkExtractor
import org.nibor.autolink.LinkSpan
import org.nibor.autolink.LinkType

class LinkPreviewViewHolder(context: Context, binding: ViewHolderChannelLinkAttachmentBinding) : RecyclerView.ViewHolder(
    binding.root), KoinComponent {
    private val context: Context = context
    private val loaderView: View = binding.root.findViewById(R.id.more_loader)
    private val descriptionView: TextView = binding.root.findViewById(R.id.tv_description)
    private val titleView: TextView = binding.root.findViewById(R.id.tv_title)
    private val previewImageView: ImageView = binding.root.findViewById(R.id.iv_attachment)
    val colorPalette: ThemeColorPalette by inject()

    init {
        binding.colorPalette = colorPalette
    }

    var lastUrl: String? = null

    private var linkPreviewTask : FetchLinkPreviewTask? = null

    fun bindAttachment(attachment: Attachment?, showFeedLoader: Boolean) {
        var url = attachment?.url

        // Links without a scheme are opened as http
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://$url"
        }

        // On a rebind with an unchanged URL the whole block is skipped, including the loader
        // visibility and click listener, which keep their earlier state.
        if (lastUrl == null || lastUrl != url) {
            // A cancelled AsyncTask does not call onPostExecute, so an older fetch cannot
            // overwrite the views for the new URL.
            linkPreviewTask?.cancel(true)
            linkPreviewTask = FetchLinkPreviewTask(previewImageView, titleView)
            linkPreviewTask?.execute(url)

            // The description shows the URL as stored, without the added scheme.
            descriptionView.text = attachment?.url
            titleView.text = "Link"

            BitmapUtils.loadRoundedImage(previewImageView, null, true, R.color.background_grey, 25, R.drawable.link_placeholder)

            itemView.setOnClickListener {
                val intent: Intent?
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return@setOnClickListener))
                context.startActivity(intent)
            }

            loaderView.visibility = if (showFeedLoader) View.VISIBLE else View.GONE

            lastUrl = url
        }
    }

    private inner class FetchLinkPreviewTask(ivWebLinkPreview: ImageView, tvTitle: TextView) :
            AsyncTask<String, Void, LinkPreview>() {
        private val imageRef: WeakReference<ImageView> = WeakReference(ivWebLinkPreview)
        private val textRef: WeakReference<TextView> = WeakReference(tvTitle)

        /**
         * Uses only the first argument and only the first URL or WWW link found in it. Any
         * exception is logged and yields null, which leaves the placeholders in place.
         */
        override fun doInBackground(vararg text: String?): LinkPreview? {
            try {
                val text = text[0]
                if (text == null || text.length < 1) {
                    return null
                }

                val extractor = LinkExtractor.builder()
                    .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW))
                    .build()

                val links: Iterable<LinkSpan> = extractor.extractLinks(text)

                if (links.iterator().hasNext()) {
                    val linkSpan = links.iterator().next()
                    val url = text.substring(linkSpan.beginIndex, linkSpan.endIndex)

                    Logger2.debug("Found web link: %s", url)
                    if (url.isEmpty()) {
                        return null
                    }

                    // A cached preview is returned without building a new one; only non-null
                    // previews are put in the cache.
                    val bvStored = LinkPreviewCache.getInstance().get(url)
                    if (bvStored != null) {
                        return bvStored
                    }
                    val openGraph = OpenGraph.OpenGraphBuilder(url).build()
                    val bv = openGraph.getLinkPreview()
                    bv?.let {
                        LinkPreviewCache.getInstance().put(url, it)
                    }
                    return bv
                }
            } catch (e: Exception) {
                Logger2.error(e)
            }

            return null
        }

        /**
         * Runs on the main thread after the background fetch and skips all view updates once the
         * hosting activity is finishing or destroyed.
         */
        override fun onPostExecute(bv: LinkPreview?) {
            super.onPostExecute(bv)

            //if activity is destroyed
            val activity = context as AppCompatActivity
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            if (bv == null) {
                return
            }

            Logger2.debug(bv.getTitle())
            //image
            val ivWebLinkPreview = imageRef.get()
            if (ivWebLinkPreview != null) {
                if (bv.getImageUrl() == null) {
                    ivWebLinkPreview.setImageResource(R.drawable.link_placeholder)
                } else {
                    BitmapUtils.loadRoundedImage(ivWebLinkPreview, bv.getImageUrl(), true, R.color.background_grey, 25, R.drawable.link_placeholder)
                }
            }
            //text
            val tvTitle = textRef.get()
            if (tvTitle != null) {
                // A null title makes the comparison true, as does an empty one, so both fall back
                // to "Link".
                tvTitle.text = if (bv.getTitle()?.isEmpty() != false) "Link" else bv.getTitle()
            }
        }
    }

    /**
     * Cancels any pending fetch when the holder is finalized.
     */
    protected fun finalize() {
        linkPreviewTask?.cancel(true)
    }
}
