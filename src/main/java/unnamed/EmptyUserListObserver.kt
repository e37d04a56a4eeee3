package unnamed

import androidx.lifecycle.Observer
import com.l4b.app.repository.models.view.UserView

/**
 * Ignores every user list update.
 */
internal object EmptyUserListObserver : Observer<List<UserView>> {
    /**
     * Does nothing, yet still counts as an active observer.
     */
    override fun onChanged(value: List<UserView>) {}
}
