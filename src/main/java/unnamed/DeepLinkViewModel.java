/*
 * Turns a deep-link Uri into a DeepLinkWorkspace built from its query parameters. It also fetches
 * workspace data through the injected WorkspaceRepository and returns that repository's LiveData
 * unchanged.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.WorkspaceHolder;
import com.l4b.app.viewModel.DeepLinkWorkspace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepLinkViewModel extends BaseViewModel {
    public final WorkspaceRepository workspaceRepo;

    public DeepLinkViewModel(@NotNull Application application, @NotNull WorkspaceRepository workspaceRepo) {
        super(application);
        this.workspaceRepo = workspaceRepo;
    }

    @Nullable
    public final DeepLinkWorkspace parseDeepLink(@Nullable Uri uri) {
        // Logs before the null check, so null uris are logged as well.
        Logger2.debug("URI with: %s", uri);
        DeepLinkWorkspace workspace = new DeepLinkWorkspace();
        // A null uri still yields a new, unfilled workspace; the method never returns null.
        if (uri != null) {
            // Uri.getQueryParameter returns null for a missing parameter, so absent keys leave the
            // matching fields null.
            workspace.setUrl(uri.getQueryParameter("workspace_name"));
            workspace.setName(uri.getQueryParameter("token"));
        }
        return workspace;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceHolder>> fetchWorkspace(@Nullable String workspaceUuid) {
        return this.workspaceRepo.getWorkspaceHolderForUuid(workspaceUuid);
    }
}
