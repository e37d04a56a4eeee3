package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Notification
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.WorkspacePlan
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.view.WorkspaceDetailView

/**
 * The user's workspaces: the list, the current one (its uuid, name, detail and plan), creating
 * one, the storage check, and the workspace notifications (WorkspaceRepositoryImpl).
 */
interface WorkspaceRepository {
    fun loadWorkspaces(): LiveData<Resource<List<Workspace>>>
    fun createWorkspace(workspace: Workspace): LiveData<Resource<WorkspaceHolder>>
    fun createWorkspaceWithAttachment(workspace: Workspace, attachment: Attachment): LiveData<Resource<WorkspaceHolder>>
    fun getWorkspace(workspaceUuid: String): LiveData<Resource<Workspace>>
    suspend fun getCurrentWorkspaceDetail(callback: Callback<WorkspaceDetailView?>)
    fun onNotification(notification: Notification)
    fun loadWorkspaceHolder(workspace: Workspace): LiveData<Resource<WorkspaceHolder>>
    fun getWorkspaceDetailView(workspaceUuid: String): LiveData<Resource<WorkspaceDetailView>>
    fun refresh()
    fun observeWorkspaceUuid(): LiveData<String>
    fun fetchWorkspaceDetailView(workspaceUuid: String): LiveData<Resource<WorkspaceDetailView>>
    fun getCurrentWorkspaceDetailView(): LiveData<Resource<WorkspaceDetailView>>
    fun getWorkspaceHolderForUuid(workspaceUuid: String?): LiveData<Resource<WorkspaceHolder>>
    fun getWorkspacePlan(): LiveData<Resource<WorkspacePlan>>
    fun getCachedWorkspaceUuid(): String?
    fun observeWorkspaceName(): LiveData<String?>
    fun syncWorkspaces(): LiveData<Resource<Void>>
    fun getCachedWorkspaceDetail(): WorkspaceDetail?
    fun clearDatabase()
    fun observeCurrentWorkspace(): LiveData<Resource<Workspace>>
    fun clearCurrentWorkspace()
    fun observeCurrentUuid(): LiveData<String>

    /** Runs the workspace storage check once, at the app's start; getResourceState reports it. */
    fun initialize()

    /** The outcome of the storage check (an error of type insufficient_storage_admin when full). */
    fun getResourceState(): LiveData<Resource<Void>>
}
