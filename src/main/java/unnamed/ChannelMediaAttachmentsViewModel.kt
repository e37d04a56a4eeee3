/*
 * Loads a channel's attachments into observable state: on creation it posts a loading state, asks
 * for the current workspace detail, and uses the plan reference to set the subscription flag. It
 * then requests a 30-item batch from the channel repository and adds that LiveData as a source of
 * attachments on the main thread, forwarding only successful results. refresh calls the
 * repository's flush.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.view.WorkspaceDetailView
import kotlinx.coroutines.launch

class ChannelMediaAttachmentsViewModel(
    private val repository: ChannelRepository,
    private val appExecutors: AppExecutors,
    private val workspaceRepo: WorkspaceRepository,
    val channelUuid: String
) : ViewModel() {

    /**
     * Observed by the UI; it starts as loading with null data and then changes only on SUCCESS
     * from the repository source.
     */
    var attachments = MediatorLiveData<Resource<List<Attachment>>>()
    private var attachmentsSource: LiveData<Resource<List<Attachment>>>? = null
    init {
        attachments.postValue(Resource.loading(null))
        // Stays true when the detail, any nested field or the plan reference is null, so the batch
        // request then passes true.
        var needsSubscription = true
        val pageSize = 30
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object :
                Callback<WorkspaceDetailView?> {
                override fun onResponse(view: WorkspaceDetailView?) {
                    val plan = view?.workspaceDetail?.workspacePlan?.plan?.reference
                    if (plan != null) {
                        needsSubscription =
                            plan != PlanType.FREE.value
                    }
                    attachmentsSource =
                        repository.getAttachmentBatch(
                            channelUuid,
                            needsSubscription,
                            pageSize
                        )
                    // MediatorLiveData.addSource must run on the main thread, so it goes through
                    // the main-thread executor.
                    appExecutors.mainThread.execute {
                        attachments.addSource(
                            attachmentsSource!!,
                            object : Observer<Resource<List<Attachment>>> {
                                override fun onChanged(resource: Resource<List<Attachment>>) {
                                    when (resource.status!!) {
                                        Status.SUCCESS -> {
                                            Logger2.log("attachments SUCCESS")
                                            attachments.postValue(Resource.success(resource.data, resource.message, resource.code))
                                        }
                                        // ERROR and LOADING are only logged, so attachments keeps
                                        // its last value, such as the initial loading state.
                                        Status.ERROR -> Logger2.log("attachments ERROR")
                                        Status.LOADING -> Logger2.log("attachments LOADING")
                                        else -> {}
                                    }
                                }
                            })
                    }
                }
            })
        }
    }

    fun refresh(){
        repository.flush()

    }

}
