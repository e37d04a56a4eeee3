/*
 * Loads workspaces page by page from WorkspaceService into the workspace table and reads the
 * stored list back as LiveData. shouldFetch always returns true, so every load goes to the
 * network.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.entity.Workspace;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorkspaceNetworkBoundResource extends NetworkBoundResourceWithPaging<Workspace, Workspace> {
    public final ChannelDatabase database;
    public final WorkspaceService workspaceService;

    public WorkspaceNetworkBoundResource(ChannelDatabase db, WorkspaceService service, DiskNetworkMainExecutors executors, DiskNetworkMainExecutors extraExecutors, boolean firstFetch) {
        super(extraExecutors, firstFetch);
        this.database = db;
        this.workspaceService = service;
    }

    @Override
    @NotNull
    public LiveData<ApiResult<Collection<Workspace>>> createCall(int page, int perPage) {
        return this.workspaceService.getWorkspaces(page, perPage, null);
    }

    @Override
    public void saveCallResult(@NotNull Collection<Workspace> collection) {
        List<Workspace> data = (List<Workspace>)collection.getData();
        ChannelDatabase db = this.database;
        // The second argument is true only when the response's page number is 1: true for page 1
        // and false for page 2. The page number comes from the response meta, not from the
        // request.
        db.workspaceDao().replaceWorkspaces(data, (collection.getMeta().getPage() == 1));
    }

    @Override
    public boolean shouldFetch(@Nullable List<Workspace> workspaces) {
        return true;
    }

    @Override
    @NotNull
    public LiveData<List<Workspace>> loadFromDb() {
        return this.database.workspaceDao().getWorkspaces();
    }
}
