package unnamed

/**
 * One web image the search found, as the picker grid shows it; url is the image's address.
 */
data class ImageItem(val url: String)
