package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMArchivePost;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.fx2;
import unnamed.kx2;
import unnamed.uw2;

/**
 * Event sync endpoint. Paging values travel as parameters, while the filter goes in FMArchivePost.
 */
public interface FMArchiveService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @fx2("/v1/events/sync")
    LiveData<ApiResponse<Collection<FMEvent>>> getEventArchive(@kx2(value = "cursor") @Nullable String searchId,
                                                               @kx2(value = "per_page") int perPage,
                                                               @kx2(value = "next") @Nullable String next,
                                                               @kx2(value = "sort_by") @Nullable String sort,
                                                               @uw2 @NotNull FMArchivePost archivePost);
}
