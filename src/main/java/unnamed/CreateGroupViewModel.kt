/*
 * Holds the state for creating a group: a title and a member list whose first entry is a header
 * string followed by the selected users. createGroup builds a Group from that state and returns a
 * LiveData that carries either an immediate title error or the repository's result.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.l4b.app.repository.models.Group
import com.l4b.app.repository.models.GroupHolder
import com.l4b.app.repository.models.User

class CreateGroupViewModel(private val groupRepo: GroupRepository) : ViewModel() {
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
    val membersLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    private val members = mutableListOf<Any>()

    init {
        titleLiveData.postValue("")
        // Posts the same list instance, so the header added on the next line is in it when
        // observers read it.
        membersLiveData.postValue(members)
        members.add("Group Members")
    }

    fun clearMembers() {
        members.clear()
        // Unlike setSelectedUsers, this posts a list without the header entry.
        membersLiveData.postValue(ArrayList())
        titleLiveData.postValue("")
    }

    fun setSelectedUsers(selectedUsers: List<ChipItem>) {
        members.clear()
        members.add("Group Members")
        selectedUsers.forEach { user ->
            user.user?.let {
                members.add(it)
            }
        }
        membersLiveData.postValue(members)
    }

    fun createGroup(): LiveData<Resource<GroupHolder>> {
        val group = Group()
        // filterIsInstance drops the header string, leaving only User entries.
        group.users = membersLiveData.value?.filterIsInstance<User>()
        group.title = titleLiveData.value!!
        val resultLiveData = MediatorLiveData<Resource<GroupHolder>>()
        if ((group.title as CharSequence).trim().toString().isBlank()) {
            resultLiveData.postValue(
                Resource.error(
                    "Please insert a title before creating the group.",
                    null
                )
            )
        } else {
            // The repository result reaches the caller only while the returned LiveData is
            // observed, since MediatorLiveData listens to its sources only when active.
            resultLiveData.addSource(groupRepo.createGroup(group)) {
                resultLiveData.postValue(it)
            }
        }
        return resultLiveData
    }
}
