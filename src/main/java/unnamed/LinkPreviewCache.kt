package unnamed

import android.util.LruCache

/**
 * The link previews read so far, by link, shared by the chat and comment link rows so a link's
 * page is fetched once per run (the 100 most recent).
 */
class LinkPreviewCache private constructor() {
    private val previews = LruCache<String, LinkPreview>(100)

    fun get(link: String): LinkPreview? = previews.get(link)

    fun put(link: String, preview: LinkPreview) {
        previews.put(link, preview)
    }

    companion object {
        private val instance = LinkPreviewCache()

        @JvmStatic
        fun getInstance(): LinkPreviewCache = instance
    }
}
