package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The root of RegistrationActivity's steps, shown without a back-stack entry. Whenever it is the
 * screen on top (at the start, and when back has popped every step) it tells its listener, which
 * opens the entry step again, so the flow never shows an empty screen.
 */
class BackStackTracker : Fragment() {

    interface Listener {
        fun onBackStackChanged()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }

    override fun onResume() {
        super.onResume()
        if (parentFragmentManager.backStackEntryCount == 0) {
            listener?.onBackStackChanged()
        }
    }
}
