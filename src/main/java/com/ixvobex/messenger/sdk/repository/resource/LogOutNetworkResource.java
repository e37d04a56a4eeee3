/*
 * Sends a logout request that carries the push token stored on this device and logs a line when
 * the result is handled. createCall builds the request. saveCallResult receives the empty Void
 * payload. FMNetworkResource, which gets the second executors argument, exposes both through
 * asLiveData.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.LogoutPost;
import com.ixvobex.messenger.sdk.repository.network.FMDomainService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogOutNetworkResource extends FMNetworkResource<Void> {

    private final FMDomainService domainsService;
    private final AppExecutors appExecutors;

    public LogOutNetworkResource(FMDomainService domainsService, AppExecutors appExecutors, @NotNull AppExecutors appExecutors2) {
        super(appExecutors2);
        this.domainsService = domainsService;
        this.appExecutors = appExecutors;
    }
    @NotNull
    @Override
    public LiveData<ApiResponse<Void>> createCall() {
        LogoutPost logoutPost = new LogoutPost();
        // The token is read from CorePreferences each time createCall runs, not when the resource
        // is built, so the request sends whatever token is stored at that moment.
        logoutPost.setPushToken(CorePreferences.INSTANCE.getNotificationToken());

        return domainsService.logout(logoutPost);
    }

    @Override
    public void saveCallResult(@Nullable Void item) {
        // With a Void payload there is nothing to store, so this only logs and does not clear any
        // saved account or token.
        FMLog.INSTANCE.i("Successfully Logged Out");

    }

}
