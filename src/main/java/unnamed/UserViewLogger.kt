/*
 * Logs the string form of each non-null user view and ignores null updates.
 */
package unnamed

import androidx.lifecycle.Observer
import com.l4b.app.repository.models.view.UserView

object UserViewLogger : Observer<UserView?> {
    override fun onChanged(user: UserView?) {
        user?.let {
            Logger2.log(it.toString())
        }
    }
}
