/*
 * Declares session operations: a login check; password login, token login and registration, each
 * reporting an FMAccount result through LiveData; and a synchronous re-authentication.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionRepo {

    boolean isLoggedIn();

    @NotNull
    LiveData<FMResult<FMAccount>> loginWithToken(@NotNull String authToken);

    @NotNull
    LiveData<FMResult<FMAccount>> login(@NotNull String username, @NotNull String password);

    /**
     * The result is nullable, and the implementation returns null on any failure.
     */
    @Nullable
    String reAuthenticateSync();

    @NotNull
    LiveData<FMResult<FMAccount>> register(@NotNull String username, @NotNull String password);
}
