package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.GroupHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call returns LiveData wrapping an ApiResult, so callers observe the outcome instead of
 * waiting on it. The paths are relative, and the trailing "?" in some of them is kept exactly as
 * written. The page numbering base comes from the server, not from this interface.
 */
public interface GroupApi {

    /**
     * Retrieve a list of groups based on query
     *
     * @param query      Search string
     * @param pageNumber Current visible page number
     * @param pageSize   No. of items per page
     * @return LiveData containing the retrofit Result
     */
    @GET("v5.0/groups/search.json?")
    @NotNull
    LiveData<ApiResult<Collection<Group>>> searchGroups(
            @Query("page") int pageNumber,
            @Query("per_page") int pageSize,
            @Query("search") @Nullable String query
    );

    /**
     * Insert a new group
     *
     * @param group group to insert
     * @return The response will contain created group
     */
    @NotNull
    @POST("v5.0/groups.json")
    LiveData<ApiResult<GroupHolder>> createGroup(@Body @NotNull GroupHolder group);

    /**
     * Delete a group
     *
     * @param groupUuid unique id of the group to delete
     * @return The response should result success or failure
     */
    @NotNull
    @HTTP(hasBody = false, method = "DELETE", path = "v5.0/groups/{uuid}.json?")
    LiveData<ApiResult<Void>> deleteGroup(@Path("uuid") @NotNull String groupUuid);

    /**
     * Update a group
     *
     * @param groupUuid   unique id of the group
     * @param updateGroup new group details
     * @return The response will contain the updated group
     */
    @NotNull
    @PUT("v5.0/groups/{uuid}.json?")
    LiveData<ApiResult<GroupHolder>> updateGroup(@Path("uuid") @NotNull String groupUuid, @Body @NotNull GroupHolder updateGroup);
}
