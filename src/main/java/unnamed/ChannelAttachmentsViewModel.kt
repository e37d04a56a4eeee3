/*
 * Loads a channel's attachments into the observable attachments field as soon as the view model is
 * created. It first posts a loading state, then asks the workspace repository for the current
 * workspace detail to decide whether the plan is free, and passes that flag with a fixed limit of
 * 30 to the channel repository. The repository's LiveData is attached to the mediator on the main
 * thread. Only successful results are re-posted to observers, and refresh resets the repository's
 * paging without re-attaching a source.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.view.WorkspaceDetailView
import kotlinx.coroutines.launch

class ChannelAttachmentsViewModel constructor(private val repositoryImpl: ChannelRepository, private val appExecutors: AppExecutors, private val workspaceRepo: WorkspaceRepository, val channelUuid: String) : ViewModel() {
    val attachments: MediatorLiveData<Resource<List<Attachment>>> = MediatorLiveData()

    private var source: LiveData<Resource<List<Attachment>>>? = null

    init {
        attachments.postValue(Resource.loading(null))
        // Defaults to true, so a workspace detail with no plan reference (or a null detail) is
        // treated as paid.
        var isPaid = true
        var limit = 30
        viewModelScope.launch {

            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(workspaceDetailView: WorkspaceDetailView?) {
                    if (workspaceDetailView?.workspaceDetail?.workspacePlan?.plan?.reference != null)
                        // False only when the plan reference equals the FREE plan value; any other
                        // reference keeps it true.
                        isPaid =
                                !workspaceDetailView.workspaceDetail.workspacePlan?.plan?.reference?.equals(PlanType.FREE.value)!!

                    source = repositoryImpl.getAttachments(channelUuid, isPaid, limit)
                    // addSource on a MediatorLiveData must run on the main thread, and the
                    // callback gives no guarantee of which thread it runs on.
                    appExecutors.mainThread.execute {
                        attachments.addSource(source!!) {
                            // Only SUCCESS reaches observers, carrying data, page and total. ERROR
                            // and LOADING are just logged, so on error observers keep seeing the
                            // initial loading state.
                            when (it.status) {
                                Status.SUCCESS -> {
                                    Logger2.log("attachments SUCCESS")
                                    attachments.postValue(
                                        Resource.success(it.data, it.page, it.total)
                                    )
                                }
                                Status.ERROR -> {
                                    Logger2.log("attachments ERROR")
                                }
                                Status.LOADING -> {
                                    Logger2.log("attachments LOADING")
                                }
                                else -> {}
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Calls only the repository's resetPaging; no new source is requested or attached here.
     */
    fun refresh(){
        repositoryImpl.resetPaging()
    }

}
