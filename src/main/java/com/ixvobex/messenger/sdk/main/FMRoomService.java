package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.FMRoomRepo;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.rooms.FMRoomBuilder;
import com.ixvobex.messenger.sdk.rooms.helpers.FMRoomObjectConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * Room access for the app: the room list of a domain, one room by id, the single room shared with
 * a user, composing a new room, and the room the user has open.
 *
 * This is a singleton instance of FMRoomService; Koin must be started before it is first used.
 */
public final class FMRoomService implements KoinComponent {

    public final Lazy roomRepo;
    public final Lazy appExecutors;

    public FMRoomService() {
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        roomRepo = LazyKt.lazy(() -> rootScope.get(JvmClassMappingKt.getKotlinClass(FMRoomRepo.class), null, null));
        appExecutors = LazyKt.lazy(() -> rootScope.get(JvmClassMappingKt.getKotlinClass(AppExecutors.class), null, null));
    }

    private FMRoomRepo getRoomRepo() {
        return (FMRoomRepo) roomRepo.getValue();
    }

    private AppExecutors getAppExecutors() {
        return (AppExecutors) appExecutors.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The rooms stored for the domain (all rooms when domainId is null), kept up to date.
     */
    @NotNull
    public final LiveData<List<FMRoom>> getRooms(@Nullable String domainId) {
        return Transformations.map(getRoomRepo().getAllRoomsFromDatabase(domainId),
                rooms -> FMRoomObjectConverter.Companion.getInstance().convertList(rooms));
    }

    /**
     * The stored room with this id, kept up to date; null while no such room is stored.
     */
    @NotNull
    public final LiveData<FMRoom> getRoom(@NotNull String roomId) {
        return Transformations.map(getRoomRepo().getRoomFromUuid(roomId),
                room -> FMRoomObjectConverter.Companion.getInstance().convert(room));
    }

    /**
     * Callback form of getRoom: the stored room, or null, delivered once off the main thread.
     */
    public final void getRoom(@NotNull String roomId, @NotNull final RepoCallback<FMRoom> repoCallback) {
        getRoomRepo().getRoomFromUuid(roomId,
                room -> repoCallback.onResponse(FMRoomObjectConverter.Companion.getInstance().convert(room)));
    }

    /**
     * The single (one-to-one) room that has a participant with this user's id, or null.
     */
    public final void getSingleRoomWithParticipant(@NotNull String userId, @NotNull final RepoCallback<FMRoom> repoCallback) {
        getRoomRepo().getRoomByParticipantThirdPartyId(userId, FMRoomType.SINGLE,
                room -> repoCallback.onResponse(FMRoomObjectConverter.Companion.getInstance().convert(room)));
    }

    /**
     * Creates a room on the server from the builder. The answer is the server's room.
     */
    @NotNull
    public final LiveData<FMResult<FMRoom>> composeRoom(@NotNull FMRoomBuilder roomBuilder) {
        FMRoomObject roomObject = new FMRoomObject();
        roomObject.setRoomId(UUID.randomUUID().toString());
        roomObject.setTitle(roomBuilder.getTitle());
        roomObject.setDescription(roomBuilder.getDescription());
        roomObject.setCustomType(roomBuilder.getCustomType());
        if (roomBuilder.getType() != null) {
            roomObject.setType(roomBuilder.getType());
        }
        if (roomBuilder.getAccessType() != null) {
            roomObject.setAccessType(roomBuilder.getAccessType());
        }
        roomObject.setDomainId(roomBuilder.getDomainID());
        roomObject.setMetadata(roomBuilder.getMetadata());
        roomObject.setDistinct(roomBuilder.getDistinct());
        roomObject.setParticipants(roomBuilder.getUsers() != null ? new ArrayList<>(roomBuilder.getUsers()) : new ArrayList<>());
        roomObject.setStatus(FMRoomCreationStatus.CREATING);

        final MediatorLiveData<FMResult<FMRoom>> result = new MediatorLiveData<>();
        final LiveData<FMResult<FMRoomObject>> source = getRoomRepo().createRoom(roomObject, roomObject.getRoomId());
        getAppExecutors().mainThread().execute(() -> result.addSource(source, it -> {
            switch (it.status) {
                case SUCCESS:
                    result.removeSource(source);
                    result.postValue(FMResult.success(FMRoomObjectConverter.Companion.getInstance().convert(it.data)));
                    break;
                case ERROR:
                    result.removeSource(source);
                    result.postValue(FMResult.error(it.message, null, it.code, it.errorBody));
                    break;
                default:
                    result.postValue(FMResult.loading(null));
                    break;
            }
        }));
        return result;
    }

    /**
     * Marks the room the user has open (null when none); messages arriving for it raise no badge.
     */
    public final void setActiveRoom(@Nullable String roomId) {
        CorePreferences.INSTANCE.setCurrentRoomId(roomId);
    }

    @NotNull
    public static FMRoomService getShared() {
        return shared;
    }

    public static final class Companion {
        @NotNull
        public final FMRoomService getShared() {
            return FMRoomService.shared;
        }

        public Companion() {
        }
    }

    /**
     * Built when the class is first loaded, so Koin must already be started.
     */
    public static final Companion Companion = new Companion();
    @NotNull
    public static final FMRoomService shared = new FMRoomService();
}
