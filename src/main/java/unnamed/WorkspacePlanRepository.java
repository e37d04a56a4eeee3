/*
 * Loads a workspace's plan by pairing a database observation with a network fetch. Each call to
 * getWorkspacePlan builds a new anonymous NetworkBoundResource5 and returns its getResult(). Its
 * callbacks reach back to this repository's database, service, and workspace UUID through the
 * getters. The database query and the save both key on the stored UUID.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.WorkspacePlan;
import com.l4b.app.repository.models.network.WorkspacePlanHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspacePlanRepository {
    public DiskNetworkMainExecutors appExecutors;
    public ChannelDatabase database;
    public WorkspaceService workspaceService;
    public String workspaceUuid;

    public WorkspacePlanRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull WorkspaceService workspaceService, @NotNull String workspaceUuid) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(workspaceService, "workspaceService");
        Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");
        this.appExecutors = appExecutors;
        this.database = db;
        this.workspaceService = workspaceService;
        this.workspaceUuid = workspaceUuid;
    }

    @NotNull
    public final ChannelDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final LiveData<Resource<WorkspacePlan>> getWorkspacePlan() {
        // A new resource is built on every call, so callers that call this repeatedly each get a
        // separate pipeline.
        LiveData<Resource<WorkspacePlan>> asLiveData =  new NetworkBoundResource5<WorkspacePlan, WorkspacePlanHolder>(this.appExecutors){

            @Override
            public boolean shouldFetch(@Nullable WorkspacePlan data) {
                // Returns true whatever is cached, so every load also asks the network.
                return true;
            }

            @NotNull
            @Override
            public LiveData<WorkspacePlan> loadFromDb() {
                // Watches the plan stored under this repository's UUID, so later saves to that row
                // are reflected here.
                return getDatabase().workspaceDetailsDao().observeWorkspacePlan(WorkspacePlanRepository.this.getWorkspaceUuid());
            }

            @NotNull
            @Override
            public LiveData<ApiResult<WorkspacePlanHolder>> createCall() {
                // The UUID is not passed to the service, so the fetch relies on the service
                // itself.
                return getWorkspaceService().fetchWorkspacePlan();
            }

            @Override
            public void saveCallResult(@Nullable WorkspacePlanHolder item) {
                // A null holder, or a holder without a plan, gives null, and the save below is
                // skipped, leaving the stored plan untouched.
                WorkspacePlan workspacePlan = item != null ? item.getWorkspacePlan() : null;
                if (workspacePlan != null) {
                    // The plan is written into the workspace record for the stored UUID, which is
                    // the same key loadFromDb observes.
                    getDatabase().workspaceDetailsDao().saveWorkspacePlanInWorkspace(WorkspacePlanRepository.this.getWorkspaceUuid(), workspacePlan);
                }
            }
        }.getResult();
        // Throws if the resource's result is null, rather than returning null from a method marked
        // @NotNull.
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "object : NetworkBoundRes\u2026\n\n\n        }.asLiveData()");
        return asLiveData;
    }

    @NotNull
    public final WorkspaceService getWorkspaceService() {
        return this.workspaceService;
    }

    @NotNull
    public final String getWorkspaceUuid() {
        return this.workspaceUuid;
    }
}
