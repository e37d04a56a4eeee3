/*
 * Sends one Workspace to the network through WorkspaceService and stores the workspace from the
 * response in the local database, exposing progress as LiveData of Resource. loadWorkspace builds
 * a NetworkOnlyResource. Its createCall wraps the held workspace in a WorkspaceHolder for
 * submission, and its saveCallResult marks the returned workspace as new before inserting it
 * through the workspace DAO.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.WorkspaceHolder;
import com.l4b.app.repository.models.entity.Workspace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkspaceHolderLoader {
    public WorkspaceHolderLoader(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull WorkspaceService workspaceService, @NotNull Workspace workspace) {
        this.appExecutors = appExecutors;
        this.db = db;
        this.workspaceService = workspaceService;
        this.workspace = workspace;
    }

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @NotNull
    public final WorkspaceService getWorkspaceService() {
        return this.workspaceService;
    }

    @NotNull
    public final Workspace getWorkspace() {
        return this.workspace;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceHolder>> loadWorkspace() {
        // Each call builds a fresh NetworkOnlyResource around the same held workspace.
        LiveData<Resource<WorkspaceHolder>> asLiveData = new NetworkOnlyResource<WorkspaceHolder>(this.appExecutors) {
            @Override
            @NotNull
            public LiveData<ApiResult<WorkspaceHolder>> createCall() {
                return WorkspaceHolderLoader.this.getWorkspaceService().submitWorkspace(new WorkspaceHolder(WorkspaceHolderLoader.this.getWorkspace()));
            }

            @Override
            public void saveCallResult(@Nullable WorkspaceHolder workspaceHolder) {
                // A null response or a holder without a workspace is skipped, and nothing is
                // written to the database.
                Workspace workspace = workspaceHolder != null ? workspaceHolder.getWorkspace() : null;
                if (workspace != null) {
                    // The flag is set before the insert so that the stored row carries it.
                    workspace.setNewIndication(true);
                }
                if (workspace != null) {
                    WorkspaceHolderLoader.this.getDb().workspaceDao().insertWorkspace(workspace);
                }
            }
        }.asLiveData();
        return asLiveData;
    }

    @NotNull
    public final DiskNetworkMainExecutors appExecutors;
    @NotNull
    public final ChannelDatabase db;
    @NotNull
    public final WorkspaceService workspaceService;
    @NotNull
    public final Workspace workspace;
}
