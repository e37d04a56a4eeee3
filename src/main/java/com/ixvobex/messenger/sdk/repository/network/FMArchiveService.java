/*
 * Declares the single Retrofit endpoint that pages through the event archive, posting filter data
 * in the body while paging state travels as query parameters.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMArchivePost;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Body;

public interface FMArchiveService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @POST("/v1/events/sync")
    LiveData<ApiResponse<Collection<FMEvent>>> getEventArchive(@Query(value = "cursor") @Nullable String searchId,
                                                               @Query(value = "per_page") int perPage,
                                                               @Query(value = "next") @Nullable String next,
                                                               @Query(value = "sort_by") @Nullable String sort,
                                                               @Body @NotNull FMArchivePost archivePost);
}
