/*
 * Declares the Retrofit endpoints for fetching one user, listing users page by page, and searching
 * users with criteria posted in the body. Listing and search share the next, per_page and sort_by
 * paging parameters. Search uses POST so the criteria travel in a JSON body rather than the query
 * string.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMUserHolder;
import com.ixvobex.messenger.sdk.repository.models.PostFMUserSearchHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface FMUserService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @GET("/v1/users/{uuid}")
    LiveData<ApiResponse<FMUserHolder>> getUser(@Path(value = "uuid") @NotNull String userId);

    /**
     * Retrofit omits next, domain and sort when they are null, so null arguments fetch the first
     * page with the server's default order across all domains; per_page is always sent.
     */
    @NotNull
    @GET("/v1/users")
    LiveData<ApiResponse<Collection<FMUser>>> getUsers(@Query(value = "next") @Nullable String next,
                                                       @Query(value = "domain_id") @Nullable String domain,
                                                       @Query(value = "per_page") int perPage,
                                                       @Query(value = "sort_by") @Nullable String sort);

    /**
     * The paging parameters stay in the query string while PostFMUserSearchHolder is serialized to
     * JSON as the body, so one search can be paged by repeating the call with the returned next
     * value.
     */
    @NotNull
    @POST("/v1/users/search")
    LiveData<ApiResponse<Collection<FMUser>>> searchUsers(@Query(value = "next") @Nullable String next,
                                                          @Query(value = "per_page") int perPage,
                                                          @Query(value = "sort_by") @Nullable String sort,
                                                          @Body @NotNull PostFMUserSearchHolder searchHolder);
}
