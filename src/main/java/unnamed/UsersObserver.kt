/*
 * Forwards each list the observed data emits, null included, to the adapter's updateUsers.
 */
package unnamed

import androidx.lifecycle.Observer
import com.l4b.app.repository.models.view.UserView

class UsersObserver(private val adapter: UserViewListAdapter): Observer<List<UserView>> {

    override fun onChanged(t: List<UserView>?) {
        adapter.updateUsers(t)
    }
}
