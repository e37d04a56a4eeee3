/*
 * Sending starts on the caller's thread with prepareOutgoing and, for attachments, with
 * storeAttachments copying files and queuing attachment rows. The message row is then written on
 * the disk executor. The network work goes either to the main thread, where LiveData is observed
 * with observeForever, or to FMMessageSendingQueueHelper. Reads wrap DAO LiveData in a
 * MediatorLiveData fed by a query-specific observer class, and paging is delegated to resource
 * objects built per call. deleteMessage and resendFailedMessage read the stored message on the
 * disk executor and pass it to their callback objects; only FAILED messages are deleted or resent.
 */
package com.ixvobex.messenger.sdk.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder;
import com.ixvobex.messenger.sdk.attachments.FMAttachmentUploadHelper;
import com.ixvobex.messenger.sdk.messages.FMMessageSendingQueueHelper;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMMessageHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;
import com.ixvobex.messenger.sdk.repository.network.FMMessageService;
import com.ixvobex.messenger.sdk.repository.network.S3Service;
import com.ixvobex.messenger.sdk.repository.resource.CreateMessageResource;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseMessagesPaginatedResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkMessagesResource;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.ixvobex.messenger.sdk.repository.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Messages of the rooms: read from the database, paged from the database or the network, and sent.
 * A message to send is stored first (state SENDING, with its attachments and their files), then
 * its attachments are uploaded and the message is created on the server, either at once or
 * through the sending queue. A send that fails leaves the message FAILED, to be resent or deleted.
 */
public final class FMMessageRepoImpl implements FMMessageRepo {

    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMMessageService fmMessageService;
    @NotNull
    public final ChatServiceDatabase database;
    @NotNull
    public final FMAttachmentService fmAttachmentService;
    @NotNull
    public final S3Service s3Service;
    @NotNull
    public final Context context;
    /**
     * The queued send methods hand stored messages here instead of sending them at once.
     */
    @NotNull
    public final FMMessageSendingQueueHelper sendingQueueHelper;

    public FMMessageRepoImpl(@NotNull AppExecutors appExecutors, @NotNull FMMessageService fmMessageService,
                             @NotNull ChatServiceDatabase database, @NotNull FMAttachmentService fmAttachmentService,
                             @NotNull S3Service s3Service, @NotNull Context context,
                             @NotNull FMMessageSendingQueueHelper sendingQueueHelper) {
        this.appExecutors = appExecutors;
        this.fmMessageService = fmMessageService;
        this.database = database;
        this.fmAttachmentService = fmAttachmentService;
        this.s3Service = s3Service;
        this.context = context;
        this.sendingQueueHelper = sendingQueueHelper;
    }

    @NotNull
    @Override
    public LiveData<List<FMMessage>> getRoomMessagesFromDatabase(@Nullable String roomId) {
        MediatorLiveData<List<FMMessage>> result = new MediatorLiveData<>();
        // A null roomId picks the DAO query that takes no room argument.
        if (roomId == null) {
            result.addSource(database.fmMessageDao().getFmMessages(), new FMMessagesObserver(result));
        } else {
            result.addSource(database.fmMessageDao().getFmMessagesForRoom(roomId), new FMMessagesForRoomObserver(result));
        }
        return result;
    }

    @NotNull
    @Override
    public LiveData<List<FMMessage>> getRoomMessagesFromDatabaseByAttachmentTypes(@NotNull List<String> attachmentTypes, @Nullable String roomId) {
        MediatorLiveData<List<FMMessage>> result = new MediatorLiveData<>();
        // Same split as above: without a room id only the attachment types restrict the query.
        if (roomId == null) {
            result.addSource(database.fmMessageDao().getFmMessagesByAttachmentType(attachmentTypes),
                    new FMMessagesByAttachmentTypeObserver(result));
        } else {
            result.addSource(database.fmMessageDao().getFmMessagesForRoomByAttachmentType(roomId, attachmentTypes),
                    new FMMessagesForRoomByAttachmentTypeObserver(result));
        }
        return result;
    }

    @NotNull
    @Override
    public LiveData<List<FMMessage>> getRoomMessagesFromDatabaseByMessageTypes(@NotNull List<? extends FMMessageType> messageTypes, @Nullable String roomId) {
        MediatorLiveData<List<FMMessage>> result = new MediatorLiveData<>();
        // Same null-room split, restricted by message type instead.
        if (roomId == null) {
            result.addSource(database.fmMessageDao().getFmMessagesByMessageType(messageTypes),
                    new FMMessagesByMessageTypeObserver(result));
        } else {
            result.addSource(database.fmMessageDao().getFmMessagesForRoomByMessageType(roomId, messageTypes),
                    new FMMessagesForRoomByMessageTypeObserver(result));
        }
        return result;
    }

    @NotNull
    @Override
    public GetDatabaseMessagesPaginatedResource getDatabaseMessagesResource(@NotNull String roomId, int limit) {
        return new GetDatabaseMessagesPaginatedResource(appExecutors, database, limit, roomId);
    }

    /**
     * Pages of the room's messages from the server, starting from the given last message (older
     * ones), each page stored as it arrives.
     */
    @NotNull
    @Override
    public GetNetworkMessagesResource getNetworkMessagesResource(@NotNull String roomId, int limit, @Nullable FMMessage lastMessage,
                                                                 @NotNull List<? extends FMMessageType> messageOption, @NotNull List<String> attachmentTypes) {
        // With no last message a null id is passed, so paging has no starting message.
        return new GetNetworkMessagesResource(appExecutors, fmMessageService, database, roomId, limit,
                lastMessage != null ? lastMessage.getMessageId() : null, messageOption, attachmentTypes);
    }

    @Override
    public void sendMessage(@NotNull final FMMessage message) {
        // Prepared on the caller's thread before the hand-off, so the row written next already has
        // its id, SENDING state and timestamps.
        prepareOutgoing(message);
        appExecutors.diskIO().execute(() -> {
            database.fmMessageDao().addMessageWithRelations(message, false);
            // The insert runs first so the message shows locally as SENDING; the send then moves
            // to the main thread because createMessageNetwork calls observeForever, which must be
            // called there.
            appExecutors.mainThread().execute(() -> createMessageNetwork(message));
        });
    }

    @Override
    public void sendMessageWithAttachments(@NotNull final FMMessage message, @NotNull List<FMAttachmentBuilder> attachmentBuilderList) {
        prepareOutgoing(message);
        // File copies run synchronously on the caller's thread, and a copy error leaves the
        // message FAILED rather than throwing. The attachment inserts are queued on the disk
        // executor ahead of the message insert below.
        storeAttachments(message, attachmentBuilderList);
        appExecutors.diskIO().execute(() -> {
            database.fmMessageDao().addMessageWithRelations(message, false);
            // A message whose files could not be copied is still stored, as FAILED, so it can be
            // resent or deleted, but no upload starts.
            if (message.getState() == FMMessageState.FAILED) {
                return;
            }
            // Posted to the main thread because the upload result is observed with observeForever.
            appExecutors.mainThread().execute(() ->
                    newUploadHelper().uploadAttachments(message.getAttachments())
                            .observeForever(new SendMessageUploadObserver(this, message)));
        });
    }

    @Override
    public void addMessageToSendingQue(@NotNull final FMMessage message) {
        prepareOutgoing(message);
        appExecutors.diskIO().execute(() -> {
            database.fmMessageDao().addMessageWithRelations(message, false);
            // The queue helper posts to the main thread itself, so it can be called from the disk
            // executor.
            sendingQueueHelper.addMessage(message);
        });
    }

    @Override
    public void addMessageWithAttachmentsToSendingQue(@NotNull final FMMessage message, @NotNull List<FMAttachmentBuilder> attachmentBuilderList) {
        prepareOutgoing(message);
        storeAttachments(message, attachmentBuilderList);
        appExecutors.diskIO().execute(() -> {
            database.fmMessageDao().addMessageWithRelations(message, false);
            // Same rule as for a direct send: a FAILED message is stored but never queued.
            if (message.getState() == FMMessageState.FAILED) {
                return;
            }
            sendingQueueHelper.addMessage(message);
        });
    }

    /**
     * Removes a message that failed to send; messages in any other state are kept.
     */
    @Override
    public void deleteMessage(@NotNull final String uniqueId) {
        final DeleteMessageCallback callBack = new DeleteMessageCallback(this, uniqueId);
        appExecutors.diskIO().execute(() -> {
            // An unknown id does nothing; the existence check keeps the callback from being handed
            // a missing message.
            if (database.fmMessageDao().getMessageById(uniqueId) != null) {
                callBack.onResponse(database.fmMessageDao().getFmMessage(uniqueId));
            }
        });
    }

    /**
     * Sends a FAILED message again, with its attachments when it has any.
     */
    @Override
    public void resendFailedMessage(@NotNull final String uniqueId) {
        final ResendFailedMessageCallback callBack = new ResendFailedMessageCallback(this);
        appExecutors.diskIO().execute(() -> {
            FMMessage message = database.fmMessageDao().getMessageById(uniqueId);
            // Only FAILED messages go out again; a later resend call for a message already set to
            // SENDING returns here.
            if (message == null || message.getState() != FMMessageState.FAILED) {
                return;
            }
            // The plain message row is read first; its attachments are taken from the
            // message-with-attachments read so the resend includes them.
            message.setAttachments(database.fmMessageDao().getFmMessage(uniqueId).getAttachments());
            // Both the stored row and the in-memory copy are set to SENDING before the callback
            // runs, so the callback works with the same state the database holds.
            database.fmMessageDao().updateMessageStatus(uniqueId, FMMessageState.SENDING);
            message.setState(FMMessageState.SENDING);
            callBack.onResponse(message);
        });
    }

    /**
     * Creates the message on the server; on failure it is marked FAILED. Runs on the main thread.
     */
    public final void createMessageNetwork(@NotNull final FMMessage message) {
        String roomId = message.getRoomId() != null ? message.getRoomId() : "";
        final LiveData<FMResult<FMMessageHolder>> source = new CreateMessageResource(appExecutors, fmMessageService, database, roomId, message).getResult();
        // The observer stays registered through intermediate statuses and removes itself on
        // SUCCESS or ERROR, so it handles one outcome only and is not kept afterwards.
        source.observeForever(new Observer<FMResult<FMMessageHolder>>() {
            @Override
            public void onChanged(FMResult<FMMessageHolder> result) {
                if (result.status == Status.SUCCESS) {
                    source.removeObserver(this);
                } else if (result.status == Status.ERROR) {
                    source.removeObserver(this);
                    FMLog.INSTANCE.e("FMMessageRepoImpl: message not sent: " + result.message);
                    // The FAILED write goes through the disk executor, since this callback runs on
                    // the main thread; that state is what resendFailedMessage and deleteMessage
                    // act on.
                    appExecutors.diskIO().execute(() -> database.fmMessageDao().updateMessageStatus(message.getMessageId(), FMMessageState.FAILED));
                }
            }
        });
    }

    /**
     * Uploads the message's stored attachments, then creates the message. Runs on the main thread.
     */
    public final void createMessageWithAttachmentsNetwork(@NotNull FMMessage message) {
        // A message with null attachments uploads an empty list.
        List<FMAttachment> attachments = message.getAttachments() != null ? message.getAttachments() : new ArrayList<>();
        MediatorLiveData<FMResult<List<FMAttachment>>> source = newUploadHelper().uploadAttachments(attachments);
        // The ObjectRef lets CreateMessageUploadObserver remove itself: it reads its own reference
        // from element, which is set before observeForever registers it.
        Ref.ObjectRef<Observer<FMResult<List<FMAttachment>>>> observer = new Ref.ObjectRef<>();
        observer.element = new CreateMessageUploadObserver(this, message, observer, source);
        source.observeForever(observer.element);
    }

    private FMAttachmentUploadHelper newUploadHelper() {
        return new FMAttachmentUploadHelper(context, appExecutors, fmAttachmentService, s3Service, database);
    }

    /**
     * A new outgoing message gets a local id, the active domain, the sender type SELF, the state
     * SENDING and the current time; the server's copy replaces it once created.
     */
    private void prepareOutgoing(FMMessage message) {
        // Only an empty id is replaced with a random UUID, and an id the caller set is kept;
        // prepareOutgoing runs before storeAttachments in both attachment paths, so the join rows
        // use the final id.
        if (message.getMessageId().isEmpty()) {
            message.setMessageId(UUID.randomUUID().toString());
        }
        // An explicit domain is kept; only a missing one falls back to the selected domain in
        // CorePreferences.
        if (message.getDomainId() == null) {
            message.setDomainId(CorePreferences.INSTANCE.getSelectedDomainId());
        }
        message.setSenderType(FMMessageSenderType.SELF);
        message.setState(FMMessageState.SENDING);
        // One Date for both fields, so insertedAt and timeStamp are equal.
        Date now = new Date();
        message.setInsertedAt(now);
        message.setTimeStamp(now);
    }

    /**
     * Makes one attachment per builder, copies its files into the attachment store, and queues the
     * attachment and its link to the message for the database.
     */
    private void storeAttachments(FMMessage message, List<FMAttachmentBuilder> attachmentBuilderList) {
        String messageUuid = message.getMessageId();
        List<FMAttachment> attachmentsAdded = new ArrayList<>();
        // An empty builder list leaves the message with an empty attachment list.
        for (FMAttachmentBuilder builder : attachmentBuilderList) {
            FMAttachment attachment = new FMAttachment();
            attachment.setAttachmentId(UUID.randomUUID().toString());
            attachment.setBody(builder.getBody());
            attachment.setAttachmentType(builder.getAttachmentType() != null ? builder.getAttachmentType() : "");
            attachment.setMetadata(builder.getMetadata());
            attachment.setDomainId(message.getDomainId());
            attachment.setInsertedAt(new Date());
            // Example: with two builders where the first original file cannot be copied, the
            // message turns FAILED, yet both attachments are still built, added and queued for
            // storage; the loop never stops early.
            try {
                storeFile(attachment, FMAttachmentQualityType.ORIGINAL, builder.getOriginalAttachment());
                storeFile(attachment, FMAttachmentQualityType.THUMBNAIL, builder.getThumbnailAttachment());
            } catch (IllegalStateException e) {
                message.setState(FMMessageState.FAILED);
            }
            attachmentsAdded.add(attachment);
            // Two separate disk tasks per attachment: the attachment row and its join row linking
            // it to messageUuid.
            appExecutors.diskIO().execute(new StoreAttachmentRunnable(attachment, this, attachmentsAdded, messageUuid));
            appExecutors.diskIO().execute(new StoreJoinMessageAttachmentRunnable(
                    new JoinMessageAttachment(attachment.getAttachmentId(), messageUuid), this, attachmentsAdded, messageUuid));
        }
        // Replaces whatever attachments the message carried with the newly built ones.
        message.setAttachments(attachmentsAdded);
    }

    private void storeFile(FMAttachment attachment, FMAttachmentQualityType quality, @Nullable File file) {
        // A missing file, such as no thumbnail, is skipped without error.
        if (file == null) {
            return;
        }
        try {
            FileUtils.Companion.storeFileLocally(context, attachment.getAttachmentId(), quality, file);
        } catch (IOException e) {
            FMLog.INSTANCE.e("FMMessageRepoImpl: attachment file not stored: " + e);
            // Wrapped as IllegalStateException because that is the exception storeAttachments
            // catches to mark the message FAILED.
            throw new IllegalStateException(e);
        }
    }
}
