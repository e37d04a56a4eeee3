package com.l4b.app.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvobex.messenger.sdk.repository.FMRoomRepo
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.repository.models.view.WorkspaceDetailView
import unnamed.ChannelRepository
import unnamed.Resource
import unnamed.WorkspaceRepository

/**
 * MainActivity's state: the network warning, the tab badges (unread chat rooms on the Chats tab,
 * unread channel posts on the Channels tab), the current workspace and the content feed whose
 * images are preloaded.
 */
class MainViewModel(
    application: Application,
    private val workspaceRepository: WorkspaceRepository,
    private val channelRepository: ChannelRepository,
    private val roomRepo: FMRoomRepo
) : AndroidViewModel(application) {

    /** True while there is no network: the network warning icon shows. */
    val networkState = MutableLiveData<Boolean>(false)

    val unreadRooms: LiveData<Int> by lazy { roomRepo.getRoomsBadgeCount(null) }

    val unreadChats: LiveData<Int> by lazy { channelRepository.getUnreadCount() }

    val workspaceDetailView: LiveData<Resource<WorkspaceDetailView>> by lazy {
        workspaceRepository.getCurrentWorkspaceDetailView()
    }

    /** Set when the network is lost (true) or back (false). */
    fun setLoading(loading: Boolean) {
        networkState.postValue(loading)
    }

    /** Set on resume when there is no network, so the warning shows until it is back. */
    fun setRefreshing(refreshing: Boolean) {
        networkState.postValue(refreshing)
    }

    /** The first page of the content feed. */
    fun getContentFeed(): LiveData<Resource<List<ContentView>>> = channelRepository.getContentPage(null)
}
