/*
 * Loads one room by its UUID, cache first. An anonymous FMNetworkBoundResource observes the room
 * row in the local DAO and only asks FMRoomService for the room when no row exists. A fetched
 * holder's room is written back with its relations, after which the DAO LiveData carries it.
 * getResult exposes the combined result and refresh delegates to the bound resource.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMRoomHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GetRoomResource {
    public FMNetworkBoundResource<FMRoomObject, FMRoomHolder> networkBoundResource;
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMRoomService fmRoomService;
    @NotNull
    public final ChatServiceDatabase database;
    @NotNull
    public final String roomUuid;

    public GetRoomResource(@NotNull AppExecutors appExecutors, @NotNull FMRoomService fmRoomService, @NotNull ChatServiceDatabase database, @NotNull String roomUuid) {
        super();
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmRoomService, "fmRoomService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomUuid, "roomUuid");
        this.appExecutors = appExecutors;
        this.fmRoomService = fmRoomService;
        this.database = database;
        this.roomUuid = roomUuid;
        // Built after every field is set, so the getters used by its overrides return the
        // constructor's values.
        this.networkBoundResource = new FMNetworkBoundResource<FMRoomObject, FMRoomHolder>(appExecutors) {

            @NotNull
            @Override
            public LiveData<FMRoomObject> loadFromDb() {
                // The DAO returns LiveData, so later writes to this room row, including ones from
                // saveCallResult, reach observers.
                return getDatabase().fmRoomDao().getFMRoomByUuidLiveData(getRoomUuid());
            }

            @NotNull
            @Override
            public LiveData<ApiResponse<FMRoomHolder>> createCall() {
                // Requests the same room by UUID that loadFromDb reads, so the saved response
                // lands on the observed row.
                return getFmRoomService().getRoom(getRoomUuid());
            }

            @Override
            public void saveCallResult(@NotNull FMRoomHolder holder) {
                Intrinsics.checkParameterIsNotNull(holder, "holder");
                FMRoomObject roomObject = holder.getRoomObject();
                // A holder without a room object is skipped, leaving the database unchanged for
                // that response.
                if (roomObject != null) getDatabase().fmRoomDao().addRoomWithRelations(roomObject);

            }

            @Override
            public boolean shouldFetch(@Nullable FMRoomObject data) {
                // The network is used only when the cache has no room; once a row exists, the
                // cached row is served without a network call.
                return data == null;
            }

        };
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return appExecutors;
    }

    @NotNull
    public final FMRoomService getFmRoomService() {
        return fmRoomService;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return database;
    }

    @NotNull
    public final String getRoomUuid() {
        return roomUuid;
    }

    @NotNull
    public final LiveData<FMResult<FMRoomObject>> getResult() {
        // The intrinsic check throws on a null LiveData, so callers can observe the result without
        // a null check.
        LiveData<FMResult<FMRoomObject>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }

    public final void refresh() {
        networkBoundResource.refresh();
    }

}
