/*
 * Fetches the workspace an invite token points to and stores it locally. fetchWorkspace builds a
 * NetworkOnlyResource whose call wraps the token in a WorkspaceInviteToken and sends it to
 * WorkspaceService.getWorkspace. The returned holder's workspace is flagged as new and inserted
 * through the database's workspace DAO. Callers follow progress and the result through the
 * returned LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.WorkspaceHolder;
import com.l4b.app.repository.models.WorkspaceInviteToken;
import com.l4b.app.repository.models.entity.Workspace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InvitedWorkspaceFetcher {
    /**
     * May be null, and it is wrapped as it is, with no check before the request.
     */
    @Nullable
    public final String inviteToken;

    @NotNull
    public final WorkspaceService workspaceService;

    @NotNull
    public final ChannelDatabase db;

    @NotNull
    public final DiskNetworkMainExecutors appExecutors;

    public InvitedWorkspaceFetcher(@NotNull DiskNetworkMainExecutors appExecutors,
                               @NotNull ChannelDatabase db,
                               @NotNull WorkspaceService workspaceService,
                               @Nullable String inviteToken) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(workspaceService, "workspaceService");
        this.appExecutors = appExecutors;
        this.db = db;
        this.workspaceService = workspaceService;
        this.inviteToken = inviteToken;
    }


    @NotNull
    public final LiveData<Resource<WorkspaceHolder>> fetchWorkspace() {
        LiveData<Resource<WorkspaceHolder>> data = (new NetworkOnlyResource<WorkspaceHolder>(this.appExecutors) {
            @Override
            @NotNull
            public LiveData<ApiResult<WorkspaceHolder>> createCall() {
                WorkspaceInviteToken inviteTokenObject = new WorkspaceInviteToken(InvitedWorkspaceFetcher.this.getInviteToken());
                return InvitedWorkspaceFetcher.this.getWorkspaceService().getWorkspace(inviteTokenObject);
            }

            @Override
            public void saveCallResult(@Nullable WorkspaceHolder item) {
                // A null holder, or a holder without a workspace, leaves the database untouched.
                Workspace workspace = (item != null) ? item.getWorkspace() : null;
                if (workspace != null) {
                    // Set before the insert so the stored row carries the new-workspace
                    // indication.
                    workspace.setNewIndication(true);
                }
                if (workspace != null) {
                    InvitedWorkspaceFetcher.this.getDb().workspaceDao().insertWorkspace(workspace);
                }
            }

        }).asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "object : NetworkResource\u2026 }\n        }.asLiveData()");
        return data;
    }

    /**
     * These getters let the anonymous resource reach the outer instance's fields.
     */
    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @Nullable
    public final String getInviteToken() {
        return this.inviteToken;
    }

    @NotNull
    public final WorkspaceService getWorkspaceService() {
        return this.workspaceService;
    }
}
