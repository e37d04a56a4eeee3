/*
 * Shows the Lottie view while the observed loading flag is true and removes it from layout
 * otherwise.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView

class AnimationVisibilityObserver(private val view: LottieAnimationView) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        view.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
