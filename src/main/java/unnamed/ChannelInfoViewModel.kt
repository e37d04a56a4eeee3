/*
 * Backs a channel's info screen by exposing the channel, its followers, the current workspace
 * detail and the channel's mute-notification setting as LiveData, mostly forwarding to
 * repositories keyed by the constructor's channelId. The init block requests the channel and the
 * channel's remote settings once. It wires muteSettingLiveData as a mediator over the settings
 * stream, so the mute fields update each time settings are re-emitted. Workspace detail stays
 * empty until fetchWorkspaceDetail is called. Follower calls go to a ChannelFollowerRepoImpl built
 * from the same repository and channel id.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.RemoteSettingReference
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.ChannelFollower
import com.l4b.app.repository.models.ChannelFollowerHolder
import com.l4b.app.repository.models.RemoteSetting
import com.l4b.app.repository.models.RemoteSettingsHolder
import com.l4b.app.repository.models.view.WorkspaceDetailView

import kotlinx.coroutines.launch

class ChannelInfoViewModel(
        private var repositoryImpl: ChannelRepository,
        private var channelId: String,
        private val workspaceRepo: WorkspaceRepository,
        private val appSettingsRepo: RemoteSettingsRepository
) : ViewModel(), ChannelFollowerRepo {
    private var channelLiveData: LiveData<Resource<Channel>>
    private var workspaceDetailLiveData: MediatorLiveData<WorkspaceDetailView>
    private val remoteSettingsLiveData: LiveData<Resource<List<RemoteSetting>>>
    /**
     * Only receives a value when a mute setting is found; if a later emission lacks it, this keeps
     * its previous value while muteEnabledLiveData turns false.
     */
    private val muteSettingLiveData = MediatorLiveData<RemoteSetting>()
    private val muteEnabledLiveData = MutableLiveData<Boolean>()
    private val channelFollowerRepo = ChannelFollowerRepoImpl(repositoryImpl, channelId)

    init {
        workspaceDetailLiveData = MediatorLiveData()
        channelLiveData = repositoryImpl.fetchChannel(channelId)
        remoteSettingsLiveData = appSettingsRepo.getSettingsByCategory(channelId)
        Logger2.log("ChannelInfoViewModelNew init...")
        // A MediatorLiveData observes its sources only while it has an active observer, so both
        // mute fields stay unset until something observes muteSettingLiveData.
        muteSettingLiveData.addSource(remoteSettingsLiveData, object : Observer<Resource<List<RemoteSetting>>> {
            override fun onChanged(resource: Resource<List<RemoteSetting>>) {

                // Null data, as in a resource without a payload, changes neither field; an empty
                // list posts false.
                resource.data?.let {

                    it.firstOrNull {
                        it.reference == RemoteSettingReference.MUTE_CHANNEL_NOTIFICATIONS
                    }?.also {
                        // postValue hands the value to the main thread later, so a getter read
                        // right after this line can still return the old value.
                        muteSettingLiveData.postValue(it)
                        muteEnabledLiveData.postValue(true)
                    } ?: muteEnabledLiveData.postValue(false)

                }
            }
        })
    }

    /**
     * Each call issues repositoryImpl.deleteItem for this channel and returns its LiveData, which
     * may be null.
     */
    fun getChannelDeleteStatus(): LiveData<Resource<Void>>? {
        return repositoryImpl.deleteItem(channelId)
    }

    fun fetchWorkspaceDetail() {
        // The job is cancelled when the ViewModel is cleared; the callback posts with postValue,
        // so it may run on any thread, and a null view is posted as null.
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(view: WorkspaceDetailView?) {
                    Logger2.log("ChannelInfoViewModelNew RepoCallback: %s", view.toString())
                    workspaceDetailLiveData.postValue(view)
                }
            })
        }
    }

    fun getWorkspaceDetailLiveData(): MediatorLiveData<WorkspaceDetailView> {
        return workspaceDetailLiveData
    }

    fun getWorkspaceRepo(): WorkspaceRepository {
        return workspaceRepo
    }

    fun getChannelLiveData(): LiveData<Resource<Channel>> {
        return channelLiveData
    }

    /**
     * Not cached: every call starts a new request, with both optional arguments left null.
     */
    fun getChannelFollowers(): LiveData<Resource<List<ChannelFollower>>> {
        return repositoryImpl.getChannelFollowers(channelId, null, null)
    }

    fun getChannelId(): String {
        return channelId
    }

    fun fetchApprovedFollowers(): LiveData<Resource<ChannelFollowerHolder>> {
        return repositoryImpl.updateFollowerState(channelId, ChannelMemberState.APPROVED)
    }

    fun getMuteSettingLiveData(): MediatorLiveData<RemoteSetting> {
        return muteSettingLiveData
    }

    fun getMuteEnabledLiveData(): MutableLiveData<Boolean> {
        return muteEnabledLiveData
    }

    /**
     * Sends a fresh RemoteSetting carrying only value and reference; muteEnabledLiveData is not
     * changed here, only when remoteSettingsLiveData emits again.
     */
    fun muteNotifications(muteSetting: Boolean): LiveData<Resource<RemoteSettingsHolder>> {
        val setting = RemoteSetting()
        setting.value = muteSetting
        setting.reference = RemoteSettingReference.MUTE_CHANNEL_NOTIFICATIONS
        return appSettingsRepo.getSettingHolderByCategory(channelId, setting)
    }

    override suspend fun getFollowers(): LiveData<Resource<ChannelFollowerHolder>>? {
        return channelFollowerRepo.getFollowers()
    }

    override fun getFollowersLiveData(): LiveData<Resource<Void>> {
        return channelFollowerRepo.followersLiveData
    }

    override fun refreshFollowers() {
        channelFollowerRepo.refreshFollowers()
    }
}
