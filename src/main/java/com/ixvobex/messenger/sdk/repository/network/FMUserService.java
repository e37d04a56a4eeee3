package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMUserHolder;
import com.ixvobex.messenger.sdk.repository.models.PostFMUserSearchHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.fx2;
import unnamed.jx2;
import unnamed.kx2;
import unnamed.uw2;
import unnamed.yw2;

public interface FMUserService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @yw2("/v1/users/{uuid}")
    LiveData<ApiResponse<FMUserHolder>> getUser(@jx2(value = "uuid") @NotNull String userId);

    @NotNull
    @yw2("/v1/users")
    LiveData<ApiResponse<Collection<FMUser>>> getUsers(@kx2(value = "next") @Nullable String next,
                                                       @kx2(value = "domain_id") @Nullable String domain,
                                                       @kx2(value = "per_page") int perPage,
                                                       @kx2(value = "sort_by") @Nullable String sort);

    /**
     * Same paging values as getUsers, with the search criteria sent in PostFMUserSearchHolder
     * instead of a domain.
     */
    @NotNull
    @fx2("/v1/users/search")
    LiveData<ApiResponse<Collection<FMUser>>> searchUsers(@kx2(value = "next") @Nullable String next,
                                                          @kx2(value = "per_page") int perPage,
                                                          @kx2(value = "sort_by") @Nullable String sort,
                                                          @uw2 @NotNull PostFMUserSearchHolder searchHolder);
}
