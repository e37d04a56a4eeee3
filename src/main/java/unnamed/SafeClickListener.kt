package unnamed

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores a click coming less than half a second after the one it handled,
 * so a double tap does not run the action twice.
 */
abstract class SafeClickListener : View.OnClickListener {
    private var lastClickAt = 0L

    abstract fun onSafeClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < 500L) return
        lastClickAt = now
        onSafeClick(view)
    }
}
