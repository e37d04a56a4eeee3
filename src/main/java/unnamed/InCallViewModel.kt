package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.l4b.app.repository.models.view.UserView

/**
 * The in-call screen's view model: the number of the call (posted by the screen) and the workspace
 * user found for that number, or null when none is.
 */
class InCallViewModel(private val userRepo: UserRepository) : ViewModel() {

    val phoneNumber: MutableLiveData<String> = MutableLiveData()

    val searchQuery: LiveData<String> = phoneNumber

    val userResults: LiveData<UserView?> = Transformations.switchMap(phoneNumber) { number ->
        val numbers = if (number.isNullOrEmpty()) emptyList() else listOf(number)
        Transformations.map(userRepo.searchUserViews(null, numbers)) { resource ->
            resource?.data?.firstOrNull()
        }
    }
}
