package unnamed

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.latch.app.R

class SwipeRefreshStyler(swipeRefreshLayout: SwipeRefreshLayout) {

    /**
     * Reaches the private mCircleView of SwipeRefreshLayout through reflection to replace its
     * image with a custom loader drawable, then sets the spinner colour.
     */
    init {
        // Any failure here, such as a missing field or a non-ImageView, is swallowed. The default
        // spinner image then stays and the colour is not set.
        try {
            val field = swipeRefreshLayout.javaClass.getDeclaredField("mCircleView")
            field.isAccessible = true
            val imageView = field.get(swipeRefreshLayout) as ImageView
            imageView.setImageResource(R.drawable.swipe_loader_placeholder)
            swipeRefreshLayout.setColorSchemeResources(R.color.off_white_grey)
        } catch (e: Exception) {
        }
    }
}
