/*
 * Renders a chat message that carries a link. The message metadata JSON is decoded into
 * FMMessageLinkMetaData, the URL gets an http scheme when it has none, and tapping the item opens
 * that URL in a browser. Each bind starts a LinkPreviewTask that extracts the first link from the
 * URL in the background, serves a cached OpenGraph preview or fetches and caches one, then writes
 * the preview title into the title view. The holder keeps the running task so that the next bind
 * cancels it before starting another.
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
import androidx.lifecycle.LifecycleOwner
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.google.gson.Gson
import com.l4b.app.repository.models.FMMessageLinkMetaData
import com.latch.app.R
import java.lang.ref.WeakReference
import java.util.EnumSet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.nibor.autolink.LinkExtractor
import org.nibor.autolink.LinkType
import org.nibor.autolink.Span

class LinkMessageViewHolder : MessageViewHolder, KoinComponent {
    private val colorPalette: ThemeColorPalette by inject()

    override fun bind(fmMessage: FMMessage, isOutgoing: Boolean) {
        val gson = Gson()
        val data = gson.fromJson(fmMessage.metadata?.asString, FMMessageLinkMetaData::class.java)
        var url = data.url
        // Links without a scheme are opened as plain http
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = "http://" + url
        }
        // Cancelling keeps an earlier message's task from writing its title into this recycled
        // holder, because a cancelled AsyncTask skips onPostExecute.
        linkPreviewTask?.cancel(true);
        linkPreviewTask = LinkPreviewTask(thumbnailView, titleView)
        linkPreviewTask!!.execute(url)
        // The URL is shown as received, while the click handler uses the normalized one.
        urlView.text = data.url
        // This placeholder title stays if no preview arrives.
        titleView.text = context.getString(R.string.chat_menu_link)
        itemView.setOnClickListener {
            openInBrowser(url)
        }
        super.bind(fmMessage, isOutgoing)
    }

    private val titleView:TextView
    private val urlView:TextView
    private var thumbnailView: ImageView
    private var linkPreviewTask: LinkPreviewTask? = null


    inner class LinkPreviewTask : AsyncTask<String, Void, LinkPreview?> {
        /**
         * Weak references let the views be collected while the fetch is still running.
         */
        private val ivRef: WeakReference<ImageView>
        private val titleRef: WeakReference<TextView>

        constructor(
            ivWebLinkPreview: ImageView,
            tvTitle: TextView
        ) {
            ivRef = WeakReference(ivWebLinkPreview)
            titleRef = WeakReference(tvTitle)
        }

        override fun doInBackground(vararg text: String): LinkPreview? {
            try {
                if (text[0] == null || text[0].isEmpty()) return null
                val linkExtractor = LinkExtractor.builder()
                    .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW)).build()
                val sp = linkExtractor.extractLinks(text[0])
                // Only the first extracted link is used, so if the text holds two links the second
                // is ignored.
                if (sp.iterator().hasNext()) {
                    val span: Span = sp.iterator().next()
                    val link = text[0].substring(span.beginIndex, span.endIndex)
                    Logger2.d("Found web link: %s", link)
                    if (link.isEmpty()) {
                        return null
                    }
                    // The cache is checked before any network fetch, and only non-null previews
                    // are stored, so a failed fetch is tried again on the next bind.
                    var preview = LinkPreviewCache.getInstance().get(link)
                    if (preview != null) return preview
                    preview = OpenGraph.OpenGraphBuilder(link).build().fetch()
                    if (preview != null) {
                        LinkPreviewCache.getInstance().put(link, preview)
                    }
                    return preview
                }
                return null
            } catch (exc: Exception) {
                Logger2.e(exc)
                return null
            }
        }

        override fun onPostExecute(bv: LinkPreview?) {
            super.onPostExecute(bv)
            // No views are touched once the hosting activity is finishing or destroyed.
            if ((context as AppCompatActivity).isFinishing || (context as AppCompatActivity).isDestroyed) {
                return
            }
            bv?.apply {
                Logger2.d(title)
                val tv: TextView? = titleRef.get()
                if (tv != null) {
                    // A null or empty preview title falls back to "Link".
                    tv.text = if (title.isNullOrEmpty()) "Link" else title
                }
            }
        }
    }

    private fun openInBrowser(url: String) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(i)
    }

    constructor(
        context: Context,
        isOutgoing: Boolean,
        itemView: View,
        viewLifecycleOwner: LifecycleOwner
    ) : super(
        context,
        isOutgoing,
        itemView,
        viewLifecycleOwner
    ) {
        titleView = itemView.findViewById(R.id.tv_link_title)
        urlView = itemView.findViewById(R.id.tv_link_url)
        thumbnailView = itemView.findViewById(R.id.iv_thumbnail)
    }

    /**
     * Takes a generated binding and delegates with its root view, so the view lookups run against
     * binding.root.
     */
    constructor(
        context: Context,
        isOutgoing: Boolean,
        binding: ItemBinding,
        viewLifecycleOwner: LifecycleOwner
    ) : this(context, isOutgoing, binding.root, viewLifecycleOwner) {
        // This runs after the first constructor, so the lazy palette is resolved from Koin here.
        binding.item = colorPalette
    }
}
