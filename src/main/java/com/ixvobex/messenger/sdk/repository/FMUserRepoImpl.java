/*
 * Implements the user repository by building a resource object from the shared executors, the user
 * service and the database for each request. List reads return either the resource itself or its
 * collection LiveData. Single-user reads either map the resource's holder result down to a user,
 * or query the DAO on the disk executor and answer through a callback. Each call builds a fresh
 * resource, so this class keeps no cache or state of its own beyond the three injected
 * dependencies.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMUserHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.network.FMUserService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseUsersResource;
import com.ixvobex.messenger.sdk.repository.resource.GetFMUserResource;
import com.ixvobex.messenger.sdk.repository.resource.GetFMUsersWithUuidsResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkUsersResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Users of the domain: network pages stored in the database, database pages, and users looked up
 * by uuid (from the database, fetched when missing or when asked to).
 */
public final class FMUserRepoImpl implements FMUserRepo {

    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMUserService fmUserService;
    @NotNull
    public final ChatServiceDatabase database;

    public FMUserRepoImpl(@NotNull AppExecutors appExecutors, @NotNull FMUserService fmUserService, @NotNull ChatServiceDatabase database) {
        this.appExecutors = appExecutors;
        this.fmUserService = fmUserService;
        this.database = database;
    }

    @NotNull
    @Override
    public LiveData<FMResult<List<FMUser>>> getUsers(int limit, @Nullable String domainId) {
        // Each call gets its own network resource object, so two calls share no paging state.
        return getUsersResource(limit, domainId).getCollection();
    }

    @NotNull
    @Override
    public GetNetworkUsersResource getUsersResource(int limit, @Nullable String domainId) {
        // Argument order differs between the two resources: domainId comes before limit here, but
        // after it in the database resource below.
        return new GetNetworkUsersResource(appExecutors, fmUserService, database, domainId, limit);
    }

    @NotNull
    @Override
    public GetDatabaseUsersResource getDatabaseUsersResource(int limit, @Nullable String domainId) {
        return new GetDatabaseUsersResource(appExecutors, database, limit, domainId);
    }

    @NotNull
    @Override
    public LiveData<FMResult<FMUser>> getUserByUuid(@NotNull String uuid, boolean performFetch) {
        LiveData<FMResult<FMUserHolder>> source = new GetFMUserResource(appExecutors, database, fmUserService, performFetch, uuid).getResult();
        // Only data is replaced, by the holder's user or by null when there is no holder. Status,
        // message, code, error body and hasMore pass through unchanged, so a result without a
        // holder still reaches observers with null data.
        return Transformations.map(source, it -> new FMResult<>(it.status, it.data != null ? it.data.getUser() : null,
                it.message, it.code, it.errorBody, it.hasMore));
    }

    @Override
    public void getUserByUuid(@NotNull String uuid, @NotNull RepoCallback<FMUser> callback) {
        // The callback runs on a disk-pool thread, not the main thread, so callers that touch the
        // UI must switch threads themselves.
        appExecutors.diskIO().execute(() -> callback.onResponse(database.fmUserDao().getFMUserByUuid(uuid)));
    }

    @NotNull
    @Override
    public GetFMUsersWithUuidsResource getSearchUsersResource(int limit, @NotNull List<String> userUuids, boolean performFetch) {
        return new GetFMUsersWithUuidsResource(appExecutors, database, fmUserService, limit, userUuids, performFetch);
    }

    @NotNull
    @Override
    public LiveData<FMResult<List<FMUser>>> getUsersByUuid(@NotNull List<String> userUuids, boolean performFetch) {
        // The limit is the list size so that one page can hold every requested uuid; for example,
        // three uuids give a limit of 3.
        return getSearchUsersResource(userUuids.size(), userUuids, performFetch).getCollection();
    }
}
