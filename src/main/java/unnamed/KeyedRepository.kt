package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.view.WorkspaceDetailView
import kotlinx.coroutines.launch

/**
 * A channel's files (ChannelFileAttachmentsActivity), read through the channel repository's
 * files fetcher (getChannelsAttachments); on a free plan only the last 30 days are kept, as on the
 * other attachment screens.
 */
class KeyedRepository(
    private val repository: ChannelRepository,
    private val appExecutors: AppExecutors,
    private val workspaceRepo: WorkspaceRepository,
    val channelUuid: String
) : ViewModel() {

    private val attachments = MediatorLiveData<Resource<List<Attachment>>>()
    private var source: LiveData<Resource<List<Attachment>>>? = null

    /**
     * Loads the files again from the first page once the workspace's plan is known; the returned
     * LiveData is the same on every call.
     */
    fun attachmentsLiveData(): LiveData<Resource<List<Attachment>>>? {
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(view: WorkspaceDetailView?) {
                    val plan = view?.workspaceDetail?.workspacePlan?.plan?.reference
                    appExecutors.mainThread.execute {
                        source?.let { attachments.removeSource(it) }
                        source = repository.getChannelsAttachments(channelUuid, plan != PlanType.FREE.value, 30)
                        source?.let { attachments.addSource(it) { value -> attachments.value = value } }
                    }
                }
            })
        }
        return attachments
    }

    /** The next page of the files: the repository offers no call that pages them, so none is asked for. */
    fun loadMore() {
    }
}
