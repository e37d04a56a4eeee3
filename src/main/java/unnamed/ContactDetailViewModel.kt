/*
 * Exposes the current user to the UI through userMediator, which re-posts the data of each
 * repository Resource and drops updates that carry no data. At construction it also asks the
 * workspace repository for the current plan and records whether it is the free plan and how many
 * days of data it allows. The two fetch methods return repository LiveData directly to the caller.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.UserHolder
import com.l4b.app.repository.models.view.UserView
import com.l4b.app.repository.models.view.WorkspaceDetailView
import kotlinx.coroutines.launch

class ContactDetailViewModel(context: Application,
                             private val userRepo: UserRepository,
                             private val workspaceRepo: WorkspaceRepository,
                             private val userId: String?) : ViewModel() {
    private val userLiveData = userRepo.getCurrentUser()
    val userMediator: MediatorLiveData<UserView> = MediatorLiveData()
    private var isFreePlan = false
    private var dataLimitDays = 0

    init {
        userMediator.addSource(userLiveData, object : Observer<Resource<UserView>> {
            override fun onChanged(tn: Resource<UserView>) {
                // Resources whose data is null are skipped, so observers of userMediator keep the
                // last user instead of receiving null.
                if (tn.data != null) {
                    userMediator.postValue(tn.data)
                }
            }
        })

        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(view: WorkspaceDetailView?) {
                    // Both fields keep their defaults, false and 0, when the response or any link
                    // of the plan chain is null.
                    if(view?.workspaceDetail?.workspacePlan?.plan?.reference != null && view != null) {
                        // The check above guarantees reference is non-null, so this is a plain
                        // comparison with PlanType.FREE.value.
                        isFreePlan = view.workspaceDetail?.workspacePlan?.plan?.reference?.equals(PlanType.FREE.value)!!
                        // Falls back to 30 days when the plan has no data limit
                        dataLimitDays = view.workspaceDetail?.workspacePlan?.plan?.dataLimitDays ?: 30
                    }
                }
            })
        }
    }

    fun fetchUserHolder(user: User): LiveData<Resource<UserHolder>> {
         return userRepo.createUser(user)
    }

    /**
     * Returns null instead of a LiveData when no userId was given, so callers must handle a
     * missing source.
     */
    fun fetchUserById(): LiveData<Resource<UserView>>? {
        return userId?.let { userRepo.getUser(it) }
    }
}
