package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.LogoutPost;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.fx2;
import unnamed.kx2;
import unnamed.uw2;
import unnamed.yw2;

/**
 * Lists domains. logout also lives here, though its path is under /v1/accounts.
 */
public interface FMDomainService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @yw2("/v1/domains")
    LiveData<ApiResponse<Collection<FMDomain>>> getDomains(@kx2(value = "next") @Nullable String next,
                                                           @kx2(value = "per_page") int perPage);

    @NotNull
    @fx2("/v1/accounts/logout")
    LiveData<ApiResponse<Void>> logout(@uw2 @NotNull LogoutPost logoutPost);

}
