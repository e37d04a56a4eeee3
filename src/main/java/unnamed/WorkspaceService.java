/*
 * Declares the workspace endpoints as a Retrofit interface, each under the v5.0 path and each
 * returning LiveData of an ApiResult, so callers observe the reply rather than block on it.
 * WorkspaceHolderLoader uses submitWorkspace for creation.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.WorkspaceHolder;
import com.l4b.app.repository.models.WorkspaceInviteToken;
import com.l4b.app.repository.models.entity.Workspace;
import com.l4b.app.repository.models.network.WorkspaceDetailHolder;
import com.l4b.app.repository.models.network.WorkspacePlanHolder;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The account's workspaces: list, create or edit, join by invite token, details (which carry the
 * Workspace-Token), plan and storage.
 */
public interface WorkspaceService {

    /**
     * Pages by page and per_page; Retrofit leaves a null search out of the query string.
     */
    @GET("v5.0/workspaces.json?")
    LiveData<ApiResult<Collection<Workspace>>> getWorkspaces(@Query("page") int page, @Query("per_page") int perPage, @Query("search") String search);

    @POST("v5.0/workspaces.json")
    LiveData<ApiResult<WorkspaceHolder>> submitWorkspace(@Body WorkspaceHolder workspace);

    /**
     * Posts the invite token to the join path and answers with the joined workspace's holder.
     */
    @POST("v5.0/workspaces/join.json")
    LiveData<ApiResult<WorkspaceHolder>> getWorkspace(@Body WorkspaceInviteToken inviteToken);

    /**
     * Sends the same request as fetchWorkspaceDetail below.
     */
    @GET("v5.0/workspaces/{uuid}/details.json")
    LiveData<ApiResult<WorkspaceDetailHolder>> getWorkspaceDetail(@Path("uuid") String workspaceUuid);

    @GET("v5.0/workspaces/{uuid}/details.json")
    LiveData<ApiResult<WorkspaceDetailHolder>> fetchWorkspaceDetail(@Path("uuid") String workspaceUuid);

    @GET("v5.0/workspaces/plan.json")
    LiveData<ApiResult<WorkspacePlanHolder>> fetchWorkspacePlan();

    /**
     * The body is Void, so only success or failure carries meaning.
     */
    @GET("v5.0/workspaces/storage_availability.json")
    LiveData<ApiResult<Void>> getStorageAvailability();
}
