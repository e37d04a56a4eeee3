/*
 * Wraps a single FMRoom and turns room and message actions into repository calls keyed by that
 * room's id. The room repository, message repository and executors come from the Koin root scope
 * through lazies, so each lookup happens the first time its getter runs. Most methods hand back
 * the repository's LiveData or pass a callback straight through. leaveAndDelete,
 * updateRoomDescription and updateRoomTitle chain two repository steps and relay the outcome
 * through a MediatorLiveData that is returned before any step completes. sendMessage copies a
 * builder into a new FMMessage and picks queued or direct sending.
 */
package com.ixvobex.messenger.sdk.rooms;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.messages.FMMessageBuilder;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.FMMessageRepo;
import com.ixvobex.messenger.sdk.repository.FMRoomRepo;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomState;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * Room arragement actions for a particular room
 */
public final class FMRoomManager implements KoinComponent {

    /**
     * The room every repository call below is keyed to, through its id; the reference is fixed for
     * this manager's life.
     */
    @NotNull
    public final FMRoom room;

    /**
     * Holds a RoomManagerRoomRepoLookup; calling getValue runs the lookup once and keeps the
     * FMRoomRepo it returns.
     */
    public final Lazy roomRepo$delegate;

    public final Lazy messageRepo$delegate;

    public final Lazy appExecutors$delegate;

    public FMRoomManager(@NotNull FMRoom room) {
        this.room = room;
        // Each lazy captures the root scope now but runs no Koin lookup yet, so building a manager
        // does not resolve any repository.
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        this.roomRepo$delegate = LazyKt.lazy(new RoomManagerRoomRepoLookup(rootScope, null, null));
        Scope messageRepoScope = this.getKoin().getScopeRegistry().getRootScope();
        this.messageRepo$delegate = LazyKt.lazy(new RoomManagerMessageRepoLookup(messageRepoScope, null, null));
        Scope appExecutorsScope = this.getKoin().getScopeRegistry().getRootScope();
        this.appExecutors$delegate = LazyKt.lazy(new RoomManagerAppExecutorsLookup(appExecutorsScope, null, null));
    }

    /**
     * The lazy is untyped, so its value is cast; the first call on any of these three getters
     * triggers that dependency's lookup.
     */
    final AppExecutors getAppExecutors() {
        return (AppExecutors) this.appExecutors$delegate.getValue();
    }

    private final FMMessageRepo getMessageRepo() {
        return (FMMessageRepo) this.messageRepo$delegate.getValue();
    }

    final FMRoomRepo getRoomRepo() {
        return (FMRoomRepo) this.roomRepo$delegate.getValue();
    }

    /**
     * Add new participants in current room
     * @param newParticipants List of participants to add
     * @return LiveData<FMResult<void>> SUCCESS or ERROR
     */
    @NotNull
    public final LiveData<FMResult<Void>> addRoomParticipants(@NotNull List<FMParticipant> newParticipants) {
        // No checks here: the list and room id go straight to the repository, and its LiveData is
        // returned as is.
        return this.getRoomRepo().addRoomParticipants(this.room.getRoomId(), newParticipants);
    }

    public final void clearBadges() {
        this.getRoomRepo().clearBadges(this.room.getRoomId());
    }

    /**
     * The callback goes to the repository untouched; this method adds no result handling of its
     * own.
     */
    public final void delete(@NotNull final RepoCallback<Boolean> repoCallback) {
        this.getRoomRepo().deleteRoom(this.room.getRoomId(), repoCallback);
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Supplies the container whose root scope the constructor hands to the three lookups.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @NotNull
    public final LiveData<List<FMMessage>> getMessagesFromDatabase() {
        return getMessageRepo().getRoomMessagesFromDatabase(this.room.getRoomId());
    }

    /**
     * Same query as getMessagesFromDatabase, narrowed by the given attachment type strings.
     */
    @NotNull
    public final LiveData<List<FMMessage>> getMessagesFromDatabaseByAttachmentType(@NotNull List<String> attachmentTypes) {
        return this.getMessageRepo().getRoomMessagesFromDatabaseByAttachmentTypes(attachmentTypes, this.room.getRoomId());
    }

    @NotNull
    public final LiveData<List<FMMessage>> getMessagesFromDatabaseByMessageType(@NotNull List<? extends FMMessageType> messageTypes) {
        return this.getMessageRepo().getRoomMessagesFromDatabaseByMessageTypes(messageTypes, this.room.getRoomId());
    }

    @NotNull
    public final LiveData<List<FMParticipant>> getParticipants() {
        return this.getRoomRepo().getParticipantsForRoom(this.room.getRoomId());
    }

    /**
     * Callback form of getParticipants; the repository delivers the list instead of a LiveData.
     */
    public final void getParticipants(@NotNull final RepoCallback<List<FMParticipant>> repoCallback) {
        this.getRoomRepo().getParticipantsForRoom(this.room.getRoomId(), repoCallback);
    }

    @NotNull
    public final FMRoom getRoom() {
        return this.room;
    }

    @NotNull
    public final LiveData<FMResult<Void>> leave() {
        return this.getRoomRepo().leaveRoom(this.room.getRoomId());
    }

    @NotNull
    public final LiveData<FMResult<Void>> leaveAndDelete() {
        // Leaves the room unless it is already LEFT, then deletes it, reporting through this
        // mediator: loading first, then success only when deletion returns true, or the leave
        // call's error. If deletion returns false, no later value is posted, so observers stay at
        // loading.
        final MediatorLiveData<FMResult<Void>> result = new MediatorLiveData<>();
        result.postValue(FMResult.loading(null));
        // The state is read once at call time; a LEFT room skips the leave request and goes
        // straight to deletion.
        if (this.room.getState() == FMRoomState.LEFT) {
            this.getRoomRepo().deleteRoom(this.room.getRoomId(), new RepoCallback<Boolean>() {
                @Override
                public final void onResponse(Boolean it) {
                    if (it) {
                        result.postValue(FMResult.success(null));
                    }

                }
            });
        } else {
            result.addSource(this.getRoomRepo().leaveRoom(this.room.getRoomId()), new Observer<FMResult<Void>>() {
                @Override
                public final void onChanged(FMResult<Void> leaveResult) {
                    Status status = leaveResult.status;
                    // Only SUCCESS and ERROR are acted on; any other status from the leave
                    // LiveData, such as a loading value, is ignored.
                    if (status == Status.SUCCESS) {
                        getRoomRepo().deleteRoom(getRoom().getRoomId(), new RepoCallback<Boolean>() {
                            @Override
                            public final void onResponse(Boolean callBackResult) {
                                if (callBackResult) {
                                    result.postValue(FMResult.success(null));
                                }

                            }
                        });
                    } else if (status == Status.ERROR) {
                        // Copies the leave failure's message, code and error body into a fresh
                        // error result with null data.
                        result.postValue(FMResult.error(leaveResult.message, null, leaveResult.code, leaveResult.errorBody));
                    }

                }
            });
        }

        return result;
    }

    @NotNull
    public final LiveData<FMResult<Void>> removeRoomParticipants(@NotNull List<FMParticipant> participants) {
        return this.getRoomRepo().removeRoomParticipants(this.room.getRoomId(), participants);
    }

    public final void sendMessage(@NotNull FMMessageBuilder fmMessageBuilder) {
        // Copies body, type, metadata and the encryption flag from the builder, and sets the room
        // id from this manager's room.
        FMMessage message = new FMMessage();
        message.setBody(fmMessageBuilder.getBody());
        message.setType(fmMessageBuilder.getType());
        message.setMetadata(fmMessageBuilder.getMetadata());
        message.setRoomId(this.room.getRoomId());
        message.setEncrypted(fmMessageBuilder.getEncrypted());
        CorePreferences preferences = CorePreferences.INSTANCE;
        // The queue preference picks the sending path and the attachments pick the variant: for
        // example, queue enabled with one attachment goes to
        // addMessageWithAttachmentsToSendingQue, and queue disabled with a null or empty list goes
        // to sendMessage.
        if (preferences.getMessageQueueEnabled()) {
            Collection attachments = fmMessageBuilder.getAttachments();
            boolean noAttachments = attachments == null || attachments.isEmpty();
            if (noAttachments) {
                this.getMessageRepo().addMessageToSendingQue(message);
            } else {
                this.getMessageRepo().addMessageWithAttachmentsToSendingQue(message, fmMessageBuilder.getAttachments());
            }
        } else {
            Collection attachments = fmMessageBuilder.getAttachments();
            boolean noAttachments = attachments == null || attachments.isEmpty();
            if (noAttachments) {
                this.getMessageRepo().sendMessage(message);
            } else {
                this.getMessageRepo().sendMessageWithAttachments(message, fmMessageBuilder.getAttachments());
            }
        }

    }

    @NotNull
    public final LiveData<FMResult<FMParticipant>> updateParticipantRole(@NotNull String participantId, @NotNull FMParticipantRole newRole) {
        // Only the participant id reaches the repository; this room's id is not passed along.
        return this.getRoomRepo().updateParticipantRole(participantId, newRole);
    }

    @NotNull
    public final LiveData<FMResult<Void>> updateRoomDescription(@NotNull final String newDescription) {
        // Fetches the stored room object, sets its description and forwards every update result
        // into this mediator. The mediator is returned empty, and if no room object is found it
        // never gets a value.
        final MediatorLiveData<FMResult<Void>> result = new MediatorLiveData<>();
        this.getRoomRepo().getRoomFromUuid(this.room.getRoomId(), new RepoCallback<FMRoomObject>() {
            @Override
            public final void onResponse(@Nullable final FMRoomObject object) {
                // The callback may arrive off the main thread, but MediatorLiveData.addSource must
                // run on it, so the rest is posted to the main-thread executor.
                getAppExecutors().mainThread().execute(new Runnable() {
                    @Override
                    public final void run() {
                        FMRoomObject roomObject = object;
                        if (roomObject != null) {
                            roomObject.setDescription(newDescription);
                            result.addSource(getRoomRepo().updateRoom(roomObject), new Observer<FMResult<Void>>() {
                                @Override
                                public final void onChanged(FMResult<Void> updateResult) {
                                    // Each update result is posted unchanged, whatever its status.
                                    result.postValue(updateResult);
                                }
                            });
                        }

                    }
                });
            }
        });
        return result;
    }

    @NotNull
    public final LiveData<FMResult<Void>> updateRoomTitle(@NotNull final String newTitle) {
        // Same flow as updateRoomDescription, but sets the title on the fetched room object before
        // updating it.
        final MediatorLiveData<FMResult<Void>> result = new MediatorLiveData<>();
        this.getRoomRepo().getRoomFromUuid(this.room.getRoomId(), new RepoCallback<FMRoomObject>() {
            @Override
            public final void onResponse(@Nullable final FMRoomObject object) {
                getAppExecutors().mainThread().execute(new Runnable() {
                    @Override
                    public final void run() {
                        FMRoomObject roomObject = object;
                        if (roomObject != null) {
                            roomObject.setTitle(newTitle);
                            result.addSource(getRoomRepo().updateRoom(roomObject), new Observer<FMResult<Void>>() {
                                @Override
                                public final void onChanged(FMResult<Void> updateResult) {
                                    result.postValue(updateResult);
                                }
                            });
                        }

                    }
                });
            }
        });
        return result;
    }
}
