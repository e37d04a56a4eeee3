/*
 * Declares user lookups: paged user lists filtered by an optional query, and lookups by one or
 * several UUIDs. Results come back either as LiveData of FMResult or as resource objects.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseUsersResource;
import com.ixvobex.messenger.sdk.repository.resource.GetFMUsersWithUuidsResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkUsersResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FMUserRepo {

    @NotNull
    LiveData<FMResult<List<FMUser>>> getUsers(int start, @Nullable String query);

    @NotNull
    GetNetworkUsersResource getUsersResource(int start, @Nullable String query);

    /**
     * Takes a limit instead of the start offset used by the other list calls.
     */
    @NotNull
    GetDatabaseUsersResource getDatabaseUsersResource(int limit, @Nullable String query);

    @NotNull
    LiveData<FMResult<FMUser>> getUserByUuid(@NotNull String uuid, boolean performFetch);

    /**
     * Callback form of the single-UUID lookup, which delivers the user through RepoCallback
     * instead of LiveData.
     */
    void getUserByUuid(@NotNull String uuid, @NotNull RepoCallback<FMUser> callback);

    @NotNull
    GetFMUsersWithUuidsResource getSearchUsersResource(int start, @NotNull List<String> userUuids, boolean performFetch);

    @NotNull
    LiveData<FMResult<List<FMUser>>> getUsersByUuid(@NotNull List<String> userUuids, boolean performFetch);
}
