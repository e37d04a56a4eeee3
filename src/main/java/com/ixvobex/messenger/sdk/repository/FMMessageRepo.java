/*
 * Declares message access for a room. It offers database LiveData lists, optionally filtered by
 * attachment types or message types, plus paged database and network resources. It also covers
 * sending, queueing, deleting and resending messages.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseMessagesPaginatedResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkMessagesResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FMMessageRepo {

    /**
     * roomId may be null in these database queries, while both paged resources below require a
     * room id.
     */
    @NotNull
    LiveData<List<FMMessage>> getRoomMessagesFromDatabase(@Nullable String roomId);

    @NotNull
    LiveData<List<FMMessage>> getRoomMessagesFromDatabaseByAttachmentTypes(@NotNull List<String> attachmentTypes, @Nullable String roomId);

    @NotNull
    LiveData<List<FMMessage>> getRoomMessagesFromDatabaseByMessageTypes(@NotNull List<? extends FMMessageType> messageTypes, @Nullable String roomId);

    @NotNull
    GetDatabaseMessagesPaginatedResource getDatabaseMessagesResource(@NotNull String roomId, int limit);

    /**
     * lastMessage may be null, while the message type filter and attachment type filter are
     * required lists.
     */
    @NotNull
    GetNetworkMessagesResource getNetworkMessagesResource(@NotNull String roomId, int limit, @Nullable FMMessage lastMessage, @NotNull List<? extends FMMessageType> messageOption, @NotNull List<String> attachmentTypes);

    /**
     * A message can be sent directly or added to the sending queue, each with a variant that also
     * takes attachment builders.
     */
    void sendMessage(@NotNull FMMessage message);

    void sendMessageWithAttachments(@NotNull FMMessage message, @NotNull List<FMAttachmentBuilder> attachmentBuilderList);

    void addMessageToSendingQue(@NotNull FMMessage message);

    void addMessageWithAttachmentsToSendingQue(@NotNull FMMessage message, @NotNull List<FMAttachmentBuilder> attachmentBuilderList);

    /**
     * Deletion and resending identify a message by its unique id string, not by the FMMessage
     * object.
     */
    void deleteMessage(@NotNull String uniqueId);

    void resendFailedMessage(@NotNull String uniqueId);
}
