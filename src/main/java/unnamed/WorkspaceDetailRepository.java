/*
 * Exposes one workspace's details as LiveData by combining a database query and a network call,
 * both keyed by the workspaceUuid given at construction. observeWorkspaceDetail builds an
 * anonymous NetworkBoundResource4 and supplies its four hooks. loadFromDb observes the stored
 * view, createCall requests fresh details from the workspace service, saveCallResult writes them
 * back through the DAO, and shouldFetch decides whether to request at all. The returned stream is
 * what that base class produces from these hooks.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.network.WorkspaceDetailHolder;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceDetailRepository {
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    @NotNull
    public ChannelDatabase db;
    @NotNull
    public WorkspaceService workspaceService;
    @NotNull
    public String workspaceUuid;

    public WorkspaceDetailRepository(@NotNull Context context, @NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull WorkspaceService workspaceService, @NotNull String workspaceUuid) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(workspaceService, "workspaceService");
        Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");
        this.appExecutors = appExecutors;
        this.db = db;
        this.workspaceService = workspaceService;
        this.workspaceUuid = workspaceUuid;
    }

    @NotNull
    public final ChannelDatabase getDatabase() {
        return this.db;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceDetailView>> observeWorkspaceDetail() {
        // A new resource object is built on every call, so each caller gets its own instance.
        LiveData<Resource<WorkspaceDetailView>> data = new NetworkBoundResource4<WorkspaceDetailView, WorkspaceDetailHolder>(this.appExecutors) {
            @Override
            public void saveCallResult(@Nullable WorkspaceDetailHolder holder) {
                WorkspaceDetail workspaceDetails;
                // A null holder, or a holder without details, saves nothing, so the stored view
                // stays as it was.
                if (holder != null) {
                    workspaceDetails = holder.getWorkspaceDetails();
                } else {
                    workspaceDetails = null;
                }
                if (workspaceDetails != null) {
                    WorkspaceDetailRepository.this.getDatabase().workspaceDetailsDao().saveWorkspaceDetailInWorkspace(WorkspaceDetailRepository.this.getWorkspaceUuid(), workspaceDetails);
                }
            }

            @Override
            public boolean shouldFetch(@Nullable WorkspaceDetailView view) {
                // Returns true whatever is cached, even null, so the cached view never suppresses
                // the network call.
                return true;
            }

            @Override
            @NotNull
            public LiveData<ApiResult<WorkspaceDetailHolder>> createCall() {
                return WorkspaceDetailRepository.this.getWorkspaceService().fetchWorkspaceDetail(WorkspaceDetailRepository.this.getWorkspaceUuid());
            }

            @Override
            @NotNull
            public LiveData<WorkspaceDetailView> loadFromDb() {
                // Queries the same uuid that saveCallResult writes under, which ties the saved
                // details to this query.
                return WorkspaceDetailRepository.this.getDatabase().workspaceDetailsDao().observeWorkspaceDetail(WorkspaceDetailRepository.this.getWorkspaceUuid());
            }
        }.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "object : NetworkBoundRes\u2026\n\n\n        }.asLiveData()");
        return data;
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
