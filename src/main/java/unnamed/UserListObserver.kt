/*
 * Hands each emitted user list to the paged adapter, replacing its rows.
 */
package unnamed

import androidx.lifecycle.Observer
import com.l4b.app.repository.models.User

class UserListObserver(private val adapter: PagedUserListAdapter) : Observer<List<User>> {
    override fun onChanged(list: List<User>) {
        adapter.setUsers(list)
    }
}
