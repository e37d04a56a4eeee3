package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.entity.Workspace;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the paged workspace list and its refresh.
 */
public final class WorkspaceListLoader {

    public NetworkBoundResourceWithPaging<Workspace,Workspace> networkBoundResource;

    public WorkspaceListLoader(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull WorkspaceService workspaceService, @NotNull ChannelDatabase db) {
        // The executors are passed twice and only the second copy reaches the superclass; true is
        // the firstFetch argument.
        networkBoundResource = (NetworkBoundResourceWithPaging<Workspace,Workspace>)(new WorkspaceNetworkBoundResource(db, workspaceService, appExecutors, appExecutors, true) {
            // The base constructor asks for the stored list before the resource's own fields are
            // set, so the list is read through the database this constructor was given.
            @Override
            @NotNull
            public LiveData<List<Workspace>> loadFromDb() {
                return db.workspaceDao().getWorkspaces();
            }
        });
    }

    @NotNull
    public final LiveData<Resource<List<Workspace>>> getWorkspaces() {
        LiveData data = this.networkBoundResource.asLiveData();
        return (LiveData)data;
    }

    public final void refresh() {
        this.networkBoundResource.refresh();
    }
}
