package unnamed


import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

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

    private var workspacesLoader: WorkspacesLoader? = null
    /**
     * Each call replaces the stored loader, so refresh() and notification refreshes only reach the
     * most recent one. Before the first call they do nothing.
     */
    override fun loadWorkspaces(): LiveData<Resource<List<Workspace>>> {
        workspacesLoader = WorkspacesLoader(appExecutors, workspaceService, db)
        return workspacesLoader!!.workspaces
    }

    override fun createWorkspace(workspace: Workspace): LiveData<Resource<WorkspaceHolder>> {

        val currentWorkspaceUuid: String? = AppPreferences.currentWorkspaceUuid
        // This throws NullPointerException when no current workspace uuid is stored. The new
        // workspace takes the current uuid, overwriting any value it already had.
        workspace.uuid = currentWorkspaceUuid!!

        // A null attachment makes the creator run without one.
        val workspaceCreator = WorkspaceCreator(appExecutors, db, workspaceService, workspace, null, attachmentRepository)
        return workspaceCreator.create()
    }

    override fun createWorkspaceWithAttachment(workspace: Workspace, attachment: Attachment): LiveData<Resource<WorkspaceHolder>> {

        val currentWorkspaceUuid: String? = AppPreferences.currentWorkspaceUuid
        workspace.uuid = currentWorkspaceUuid!!

        val workspaceCreator = WorkspaceCreator(appExecutors, db, workspaceService, workspace, attachment, attachmentRepository)
        return workspaceCreator.createWithAttachment()
    }

    override fun getWorkspace(workspaceUuid: String): LiveData<Resource<Workspace>> {
        return WorkspaceFetcher(context, appExecutors, db,
                workspaceService, cookieRepo, workspaceUuid).fetch()
    }

    /**
     * The DAO read runs on the IO dispatcher. The callback then runs back in the caller's
     * coroutine context, and gets null when no row matches.
     */
    override suspend fun getCurrentWorkspaceDetail(callback: Callback<WorkspaceDetailView?>) {
        val workspaceUuid: String? = AppPreferences.currentWorkspaceUuid
        Logger2.log("Workspace uuid : %s", workspaceUuid)

        val workspaceDetailView: WorkspaceDetailView? = withContext(Dispatchers.IO) { db.workspaceDetailsDao().getWorkspaceDetailView(workspaceUuid) }
        callback.onResponse(workspaceDetailView)
    }

    override fun onNotification(notification: Notification) {
        // Only workspace created, updated and deleted actions trigger a refresh. Any other type,
        // or a null action, is ignored.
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
        if (workspacesLoader != null) {
            workspacesLoader!!.refresh()
        }
    }

    private fun refreshFromNotification(notification: Notification) {
        // A notification without a model uuid causes no refresh. The refresh is posted to the main
        // thread, whatever thread delivered the notification.
        if (notification.action?.modelUuid != null) {
            appExecutors.mainThread().execute { workspacesLoader?.refresh() }
        }
    }

    override fun observeWorkspaceUuid(): LiveData<String> {
        return AppPreferences.uuidLiveData
    }

    override fun fetchWorkspaceDetailView(workspaceUuid: String): LiveData<Resource<WorkspaceDetailView>> {
        return WorkspaceDetailRepository(context,
                appExecutors,
                db,
                workspaceService,
                workspaceUuid).observeWorkspaceDetail()
    }

    override fun getCurrentWorkspaceDetailView(): LiveData<Resource<WorkspaceDetailView>> {
        val workspaceUuid: String? = AppPreferences.currentWorkspaceUuid
        Logger2.log("Workspace uuid : %s", workspaceUuid)

        // A null uuid returns a LiveData that never emits. An empty uuid left by
        // clearCurrentWorkspace is not null, so it still reaches the loader.
        if (workspaceUuid == null) {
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
        return WorkspaceHolderFetcher(appExecutors, db, workspaceService, workspaceUuid).fetchWorkspace()
    }

    override fun getWorkspacePlan(): LiveData<Resource<WorkspacePlan>> {
        val uuidLiveData = AppPreferences.uuidLiveData
        val result = MediatorLiveData<Resource<WorkspacePlan>>()
        // Every uuid emission adds a further source to the mediator. Its resources are forwarded
        // with postValue, so they arrive on the main thread asynchronously.
        result.addSource(uuidLiveData) { workspaceUuid: String? ->
            val liveData: LiveData<Resource<WorkspacePlan>> = workspaceUuid?.let { patientUuid ->
                WorkspacePlanRepository(
                        appExecutors,
                        db,
                        workspaceService,
                        patientUuid).getWorkspacePlan()
            } ?: kotlin.run {
                // Without a uuid, observers receive a single error resource with null data.
                val workspacePlanLiveData = MutableLiveData<Resource<WorkspacePlan>>()
                workspacePlanLiveData.postValue(Resource.error("Something went wrong. Please try again later.", null))
                workspacePlanLiveData
            }
            result.addSource(liveData) { workspacePlanResource ->
                result.postValue(workspacePlanResource)
            }
        }
        return result
    }

    override fun getCachedWorkspaceUuid(): String? {
        return AppPreferences.workspaceName
    }

    override fun observeWorkspaceName(): LiveData<String?> {
        return AppPreferences.workspaceNameLiveData
    }

    override fun syncWorkspaces(): LiveData<Resource<Void>> {
        return StorageAvailabilityRepository(
                appExecutors,
                workspaceService).getStorageAvailability()
    }

    override fun getCachedWorkspaceDetail(): WorkspaceDetail? {
        return AppPreferences.cachedWorkspaceDetail
    }

    override fun clearDatabase() {
        // Room's clearAllTables must not run on the main thread. This method returns at once,
        // before the tables are cleared.
        Thread(Runnable {
            db.clearAllTables()
        }).start()
    }

    override fun observeCurrentWorkspace(): LiveData<Resource<Workspace>> {
        val workspaceUuidLiveData = AppPreferences.uuidLiveData
        val result = MediatorLiveData<Resource<Workspace>>()
        // Each uuid emission starts a new fetch, whose resources are forwarded into the mediator.
        result.addSource(workspaceUuidLiveData) { workspaceUuid: String ->
            val resourceLiveData = WorkspaceFetcher(context,
                    appExecutors,
                    db,
                    workspaceService,
                    cookieRepo,
                    workspaceUuid).fetch()
            result.addSource(resourceLiveData) { workspaceResource -> result.postValue(workspaceResource) }
        }
        return result
    }

    override fun clearCurrentWorkspace() {
        // Empty strings are stored rather than null, so null checks on these preferences still see
        // a value after clearing.
        AppPreferences.currentWorkspaceUuid = ""
        AppPreferences.cachedWorkspaceDetail = null
        AppPreferences.workspaceName = ""
    }

    override fun observeCurrentUuid(): LiveData<String> {
        return AppPreferences.uuidLiveData
    }

    private val resourceState = MediatorLiveData<Resource<Void>>()

    override fun initialize() {
        val storageCheck = syncWorkspaces()
        resourceState.addSource(storageCheck) { resource ->
            resourceState.postValue(resource)
        }
    }

    override fun getResourceState(): LiveData<Resource<Void>> = resourceState
}
