package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One item of the web image search's answer ("items"): link is the image's own address.
 */
data class WebImage(
    @SerializedName("link") var imageUrl: String? = null
)
