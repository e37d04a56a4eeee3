/*
 * Displays a link attachment in chat and fetches a preview for it in the background. bind reads
 * the URL from the message's JSON metadata and adds a scheme if it lacks one. It then shows the
 * URL with a generic title and placeholder image, makes a tap open the link, and starts a
 * LinkPreviewTask. The task takes the first link in the URL, looks it up in LinkPreviewCache or
 * fetches its Open Graph data, and caches any result. Back on the main thread it fills the image
 * and title while the activity is alive. Each bind cancels the holder's earlier task, and finalize
 * cancels the current one.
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
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.google.gson.Gson
import com.l4b.app.repository.models.FMMessageLinkMetaData
import com.latch.app.R
import java.lang.ref.WeakReference
import java.util.EnumSet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.nibor.autolink.LinkExtractor
import org.nibor.autolink.LinkSpan
import org.nibor.autolink.LinkType

class CommentLinkViewHolder(private val context: Context, binding: ViewHolderChannelLinkAttachmentBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val moreLoader: View = itemView.findViewById(R.id.more_loader)
    private val descriptionView: TextView = itemView.findViewById(R.id.tv_description)
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val imageView: ImageView = itemView.findViewById(R.id.iv_attachment)
    /**
     * The one task this holder currently owns; each bind replaces it.
     */
    private var previewTask: LinkPreviewTask? = null
    private val colorPalette: ThemeColorPalette by inject()

    init {
        binding.colorPalette = colorPalette
    }

    fun bind(message: FMMessage, showLoader: Boolean) {
        val metadata = Gson().fromJson(message.metadata?.asString, FMMessageLinkMetaData::class.java)
        var key = metadata.url
        if (!key.startsWith("http://") && !key.startsWith("https://"))
            key = "http://$key"

        // A cancelled AsyncTask never reaches onPostExecute, so a recycled row cannot receive the
        // preview for its earlier message.
        previewTask?.cancel(true)
        previewTask = LinkPreviewTask(imageView, titleView)
        previewTask!!.execute(key)

        // These texts act as placeholders until a preview arrives, and the title keeps them if
        // none does.
        descriptionView.text = key
        titleView.text = context.getString(R.string.chat_menu_link)

        BitmapUtils.loadRoundedImage(imageView, null, true, R.color.background_grey, 25, R.drawable.link_placeholder)

        itemView.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(key))

            context.startActivity(intent)
        }

        // GONE rather than INVISIBLE, so the hidden loader takes up no space.
        if (showLoader)
            moreLoader.visibility = View.VISIBLE
        else
            moreLoader.visibility = View.GONE
    }

    protected fun finalize() {
        previewTask?.cancel(true)
    }

    inner class LinkPreviewTask(ivWebLinkPreview: ImageView, tvTitle: TextView) : AsyncTask<String, Void, LinkPreview>() {
        /**
         * The views are held through weak references so the running task does not keep them
         * reachable.
         */
        private val imageViewRef = WeakReference<ImageView?>(ivWebLinkPreview)
        private val textViewRef = WeakReference<TextView?>(tvTitle)

        override fun doInBackground(vararg params: String): LinkPreview? {
            return try {
                // Empty input returns null without doing any extraction or network work.
                if (params[0] != null && params[0].isNotEmpty()) {
                    val builder = LinkExtractor.builder()
                    builder.linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW))
                    val extractor = builder.build()
                    val links: Iterable<LinkSpan> = extractor.extractLinks(params[0])

                    // Only the first URL or WWW link is used, so "a.com and b.com" previews only
                    // a.com.
                    if (links.iterator().hasNext()) {
                        val urlSpan = links.iterator().next()
                        val url = params[0].substring(urlSpan.beginIndex, urlSpan.endIndex)
                        Logger2.info("Found web link: %s", url)

                        val isEmpty = url.isEmpty()
                        return if (!isEmpty) {
                            // The cache is checked before the network, and only non-null fetch
                            // results are stored, so a failed fetch is tried again next time.
                            val preview: LinkPreview? = LinkPreviewCache.getInstance().get(url)

                            if (preview != null) {
                                preview
                            } else {
                                val response: LinkPreview? = OpenGraph.OpenGraphBuilder(url).build().fetch()

                                if (response != null) {
                                    LinkPreviewCache.getInstance().put(url, response)
                                }

                                response
                            }
                        } else null
                    }
                }

                null
            } catch (ex: Exception) {
                Logger2.error(ex)
                null
            }
        }

        override fun onPostExecute(linkPreview: LinkPreview?) {
            super.onPostExecute(linkPreview)

            // The context must be an AppCompatActivity. Views are touched only while it is neither
            // finishing nor destroyed, and a null preview leaves the placeholders in place.
            val activity = context as AppCompatActivity

            if (!activity.isFinishing && !activity.isDestroyed && linkPreview != null) {
                Logger2.info(linkPreview.title)

                val previewImage = imageViewRef.get()
                if (previewImage != null) {
                    // A preview without an image gets the placeholder drawable.
                    if (linkPreview.image == null) {
                        previewImage.setImageResource(R.drawable.link_placeholder)
                    } else {
                        BitmapUtils.loadRoundedImage(previewImage, linkPreview.image, true, R.color.background_grey, 25, R.drawable.link_placeholder)
                    }
                }

                val titleText = textViewRef.get()
                if (titleText != null) {
                    // An empty or null title falls back to the generic link label.
                    titleText.text = if (linkPreview.title.isNullOrEmpty()) context.getString(R.string.chat_menu_link) else linkPreview.title
                }
            }
        }
    }
}
