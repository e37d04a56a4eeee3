/*
 * Loads one channel's attachment list once the current workspace plan is known and republishes it
 * through the attachments MediatorLiveData. It starts in a loading state, decides the paid flag
 * from the plan reference, asks the channel repository for pages of 30, and adds the returned
 * LiveData as a source on the main thread. Only successful results are forwarded; refresh
 * delegates to the repository.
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

class ChannelLocationAttachmentsViewModel(
        private val repositoryImpl: ChannelRepository,
        private val appExecutors: AppExecutors,
        private val workspaceRepo: WorkspaceRepository,
        val channelUuid: String) : ViewModel() {

    /**
     * Assigned inside the workspace callback, so it stays null until that response arrives.
     */
    private var attachmentsLiveData: LiveData<Resource<MutableList<Attachment>>>? = null
    val attachments = MediatorLiveData<Resource<MutableList<Attachment>>>()

    init {
        attachments.postValue(Resource.loading(null))
        //Check if premium
        var isPaid = true
        var pageSize = 30
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(result: WorkspaceDetailView?) {
                    // A missing plan reference keeps the default of true; only a reference equal
                    // to FREE makes isPaid false.
                    if (result?.workspaceDetail?.workspacePlan?.plan?.reference != null) {
                        isPaid = result?.workspaceDetail?.workspacePlan?.plan?.reference != PlanType.FREE.value
                    }
                    attachmentsLiveData = repositoryImpl.getAttachmentList(channelUuid, isPaid, pageSize)
                    // MediatorLiveData.addSource must run on the main thread, so registration is
                    // posted to the main executor.
                    appExecutors.mainThread.execute {
                        attachments.addSource(attachmentsLiveData!!) {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    Logger2.log("attachments SUCCESS")
                                    // Rewraps the data, message and extra as a new success; ERROR
                                    // and LOADING only log, so attachments keeps its previous
                                    // value.
                                    attachments.postValue(Resource.success(it.data, it.message, it.extra))
                                }
                                Status.ERROR -> {
                                    Logger2.log("attachments ERROR")
                                }
                                Status.LOADING -> {
                                    Logger2.log("attachments LOADING")
                                }
                                Status.CACHE -> {}
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * No new source is added here, so updates reach attachments only through the LiveData
     * registered in init.
     */
    fun refresh() {
        repositoryImpl.refreshAttachmentList()
    }

}
