/*
 * Implements WorkspaceRepository over ChannelDatabase, WorkspaceService and the workspace uuid
 * kept in AppPreferences, mostly by building a new loader or repository object for each call and
 * returning its LiveData of Resource. Several methods combine sources in a MediatorLiveData and
 * swap the inner source each time the stored uuid changes. The only loader kept between calls is
 * the one from loadWorkspaces, and both refresh and workspace notifications act on it. initialize
 * feeds a storage check into a shared mediator that getResourceState exposes.
 */
package unnamed


import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentModel
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Collection

import com.l4b.app.repository.constant.ActionType
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Notification
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.WorkspacePlan
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.view.WorkspaceDetailView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkspaceRepositoryImpl(
        var context: Context,
        var appExecutors: DiskNetworkMainExecutors,
        var workspaceService: WorkspaceService,
        var cookieRepo: TokenStore,
        var db: ChannelDatabase,
        private val attachmentRepository: AttachmentRepository
) : WorkspaceRepository {

    /**
     * The last loader made by loadWorkspaces; it is null until loadWorkspaces first runs, so
     * refresh and notifications do nothing before then.
     */
    private var workspacesLoader: WorkspaceListLoader? = null
    override fun loadWorkspaces(): LiveData<Resource<List<Workspace>>> {
        val loader = WorkspaceListLoader(appExecutors, workspaceService, db)
        // Each call replaces the stored loader, so later refreshes reach only the newest list.
        workspacesLoader = loader
        return loader.workspaces
    }

    override fun createWorkspace(workspace: Workspace): LiveData<Resource<WorkspaceHolder>> {

        val currentWorkspaceUuid: String? = AppPreferences.getCurrentWorkspaceUuid()
        // The workspace takes the current uuid, overwriting any value it already had. With none
        // stored it keeps its own, so the server makes a new workspace.
        workspace.uuid = currentWorkspaceUuid ?: workspace.uuid

        return WorkspaceHolderLoader(appExecutors, db, workspaceService, workspace).loadWorkspace()
    }

    override fun createWorkspaceWithAttachment(workspace: Workspace, attachment: Attachment): LiveData<Resource<WorkspaceHolder>> {

        val currentWorkspaceUuid: String? = AppPreferences.getCurrentWorkspaceUuid()
        // Same uuid rule as in createWorkspace.
        workspace.uuid = currentWorkspaceUuid ?: workspace.uuid

        // The icon is uploaded first; the workspace is saved with it once the upload succeeded.
        val result = MediatorLiveData<Resource<WorkspaceHolder>>()
        // Observers see loading for the whole time the icon upload is running.
        result.value = Resource.loading(null)
        val upload = attachmentRepository.uploadAttachment(AttachmentModel.USER, AttachmentCategory.ICON, attachment.file)
        result.addSource(upload) { uploaded ->
            when (uploaded.status) {
                Status.SUCCESS -> {
                    // The upload source is removed before the save starts, so a later upload
                    // emission cannot start a second save.
                    result.removeSource(upload)
                    // A missing pre-signed uuid becomes the text "null" through toString, while
                    // the url stays null.
                    attachment.uuid = uploaded.data?.preSignedPut?.uuid.toString()
                    attachment.url = uploaded.data?.preSignedPut?.getUrl
                    workspace.attachments = listOf(attachment)
                    val saved = WorkspaceHolderLoader(appExecutors, db, workspaceService, workspace).loadWorkspace()
                    // The save's resources pass straight through, so the caller sees its loading,
                    // success and error states.
                    result.addSource(saved) { result.value = it }
                }
                Status.ERROR -> {
                    result.removeSource(upload)
                    // On an upload error the chain ends with the upload's message, and no
                    // workspace is saved.
                    result.value = Resource.error(uploaded.message, null)
                }
                else -> {}
            }
        }
        return result
    }

    override fun getWorkspace(workspaceUuid: String): LiveData<Resource<Workspace>> {
        return fetchWorkspace(workspaceUuid)
    }

    override suspend fun getCurrentWorkspaceDetail(callback: Callback<WorkspaceDetailView?>) {
        val workspaceUuid: String? = AppPreferences.getCurrentWorkspaceUuid()
        Logger2.log("Workspace uuid : %s", workspaceUuid)

        // The query runs on the IO dispatcher, and the callback then runs in the caller's
        // coroutine context; a null uuid is passed to the DAO unchanged.
        val workspaceDetailView: WorkspaceDetailView? = withContext(Dispatchers.IO) { db.workspaceDetailsDao().findWorkspaceDetail(workspaceUuid) }
        callback.onResponse(workspaceDetailView)
    }

    override fun onNotification(notification: Notification) {
        // Only the three workspace action types cause a refresh; other types, and notifications
        // with no action, are ignored.
        when (notification.action?.type) {
            ActionType.WORKSPACE_CREATED,
            ActionType.WORKSPACE_UPDATED,
            ActionType.WORKSPACE_DELETED -> refreshFromNotification(notification)
            else -> {}
        }
    }

    override fun loadWorkspaceHolder(workspace: Workspace): LiveData<Resource<WorkspaceHolder>> {
        return WorkspaceHolderLoader(appExecutors, db, workspaceService, workspace).loadWorkspace()
    }

    override fun getWorkspaceDetailView(workspaceUuid: String): LiveData<Resource<WorkspaceDetailView>> {
        return WorkspaceDetailLoader(context,
                appExecutors,
                db,
                workspaceService,
                cookieRepo,
                workspaceUuid).loadWorkspaceDetail()
    }

    override fun refresh() {
        // Does nothing until loadWorkspaces has created a loader.
        workspacesLoader?.refresh()
    }

    private fun refreshFromNotification(notification: Notification) {
        // Notifications that carry no model uuid do not refresh.
        if (notification.action?.modelUuid != null) {
            // The refresh is posted to the main-thread executor instead of running on the calling
            // thread.
            appExecutors.mainThread().execute { workspacesLoader?.refresh() }
        }
    }

    override fun observeWorkspaceUuid(): LiveData<String> {
        return AppPreferences.getCurrentWorkspaceUuidLiveData()
    }

    override fun fetchWorkspaceDetailView(workspaceUuid: String): LiveData<Resource<WorkspaceDetailView>> {
        return WorkspaceDetailRepository(context,
                appExecutors,
                db,
                workspaceService,
                workspaceUuid).observeWorkspaceDetail()
    }

    override fun getCurrentWorkspaceDetailView(): LiveData<Resource<WorkspaceDetailView>> {
        val workspaceUuid: String? = AppPreferences.getCurrentWorkspaceUuid()
        Logger2.log("Workspace uuid : %s", workspaceUuid)

        if (workspaceUuid == null) {
            // With no stored uuid, the returned LiveData never emits, so observers wait and get no
            // error.
            return MutableLiveData()
        } else {
            return WorkspaceDetailLoader(context,
                    appExecutors,
                    db,
                    workspaceService,
                    cookieRepo,
                    workspaceUuid).loadWorkspaceDetail()
        }
    }

    override fun getWorkspaceHolderForUuid(workspaceUuid: String?): LiveData<Resource<WorkspaceHolder>> {
        // A null uuid is handed to the fetcher unchanged.
        return InvitedWorkspaceFetcher(appExecutors, db, workspaceService, workspaceUuid).fetchWorkspace()
    }

    override fun getWorkspacePlan(): LiveData<Resource<WorkspacePlan>> {
        val uuidLiveData = AppPreferences.getCurrentWorkspaceUuidLiveData()
        val result = MediatorLiveData<Resource<WorkspacePlan>>()
        // Every uuid emission replaces the previous plan source in the mediator. Its resources are
        // forwarded with postValue, so they arrive on the main thread asynchronously.
        var planSource: LiveData<Resource<WorkspacePlan>>? = null
        result.addSource(uuidLiveData) { workspaceUuid: String? ->
            planSource?.let { result.removeSource(it) }
            val liveData: LiveData<Resource<WorkspacePlan>> = workspaceUuid?.let { patientUuid ->
                WorkspacePlanRepository(
                        appExecutors,
                        db,
                        workspaceService,
                        patientUuid).getWorkspacePlan()
            } ?: kotlin.run {
                // With no uuid there is no request; observers get an error resource instead.
                val workspacePlanLiveData = MutableLiveData<Resource<WorkspacePlan>>()
                workspacePlanLiveData.postValue(Resource.error("Something went wrong. Please try again later.", null))
                workspacePlanLiveData
            }
            planSource = liveData
            result.addSource(liveData) { workspacePlanResource ->
                result.postValue(workspacePlanResource)
            }
        }
        return result
    }

    override fun getCachedWorkspaceUuid(): String? {
        return AppPreferences.getCurrentWorkspaceUuid()
    }

    override fun observeWorkspaceName(): LiveData<String?> {
        // switchMap drops the previous query when the uuid changes, and a missing row gives a null
        // name.
        return Transformations.switchMap(AppPreferences.getCurrentWorkspaceUuidLiveData()) { uuid ->
            Transformations.map(db.workspaceDao().getWorkspace(uuid)) { it?.name }
        }
    }

    override fun syncWorkspaces(): LiveData<Resource<Void>> {
        // Returns the storage availability check's result; this method does not load any
        // workspaces itself.
        return StorageAvailabilityRepository(
                appExecutors,
                workspaceService).getStorageAvailability()
    }

    override fun getCachedWorkspaceDetail(): WorkspaceDetail? {
        return AppPreferences.getLastWorkspaceDetail()
    }

    override fun clearDatabase() {
        // The tables are cleared on a new thread, so this returns before the clearing is finished.
        Thread(Runnable {
            db.clearAllTables()
        }).start()
    }

    override fun observeCurrentWorkspace(): LiveData<Resource<Workspace>> {
        val workspaceUuidLiveData = AppPreferences.getCurrentWorkspaceUuidLiveData()
        val result = MediatorLiveData<Resource<Workspace>>()
        var fetchSource: LiveData<Resource<Workspace>>? = null
        // Same swap pattern as getWorkspacePlan: each uuid replaces the previous fetch source, and
        // results are forwarded with postValue.
        result.addSource(workspaceUuidLiveData) { workspaceUuid: String ->
            fetchSource?.let { result.removeSource(it) }
            val resourceLiveData = fetchWorkspace(workspaceUuid)
            fetchSource = resourceLiveData
            result.addSource(resourceLiveData) { workspaceResource -> result.postValue(workspaceResource) }
        }
        return result
    }

    override fun clearCurrentWorkspace() {
        // The stored uuid is set to an empty string, not removed, and the cached workspace detail
        // is cleared as well.
        AppPreferences.setCurrentWorkspaceUuid("")
        AppPreferences.setLastWorkspaceDetail(null)
    }

    override fun observeCurrentUuid(): LiveData<String> {
        // Returns the current workspace user uuid, not the workspace uuid that
        // observeWorkspaceUuid returns.
        return AppPreferences.getCurrentWorkspaceUserUuidLiveData()
    }

    /** The workspace row, fetched with the workspace list when it is not stored yet. */
    private fun fetchWorkspace(workspaceUuid: String): LiveData<Resource<Workspace>> {
        // The stored row decides the result: the network call runs only when no row exists for the
        // uuid.
        return object : NetworkBoundResource4<Workspace, Collection<Workspace>>(appExecutors) {
            override fun saveCallResult(item: Collection<Workspace>) {
                // The whole fetched list is saved. If the list does not contain the requested
                // uuid, loadFromDb keeps emitting null.
                item.data?.let { db.workspaceDao().saveWorkspaces(it) }
            }

            /**
             * Once a row is stored it is never fetched again through this method.
             */
            override fun shouldFetch(data: Workspace?): Boolean = data == null

            override fun loadFromDb(): LiveData<Workspace> = db.workspaceDao().getWorkspace(workspaceUuid)

            override fun createCall(): LiveData<ApiResult<Collection<Workspace>>> =
                workspaceService.getWorkspaces(1, 50, null)
        }.asLiveData()
    }

    /**
     * Shared by every caller of getResourceState, and it stays empty until initialize adds a
     * source.
     */
    private val resourceState = MediatorLiveData<Resource<Void>>()

    override fun initialize() {
        val storageCheck = syncWorkspaces()
        // Each call to initialize attaches another storage check, and earlier checks stay attached
        // and keep forwarding their results.
        resourceState.addSource(storageCheck) { resource ->
            resourceState.postValue(resource)
        }
    }

    override fun getResourceState(): LiveData<Resource<Void>> = resourceState
}
