/*
 * Declares data access for messages, their attachments, the join rows linking the two, and rooms.
 * DefaultImpls supplies the logic behind the *WithRelations writes. addMessageWithRelations stores
 * a message, its attachments and one join row per attachment, then reloads the room to refresh its
 * last message, last-message time and badge before saving the room again. addMessagesWithRelations
 * repeats that for each message without raising badges.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.models.FMMessageWithAttachments;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface FMMessageDao {
    void addRoom(@NotNull FMRoomObject room);

    void addMessageWithRelations(@NotNull FMMessage message, boolean incrementBadge);

    void addMessagesWithRelations(@NotNull List<FMMessage> messages);

    void addMessage(@NotNull FMMessage message);

    void updateMessageStatus(@NotNull String messageId, @NotNull FMMessageState state);

    void deleteMessageByUuid(@NotNull String uuid);

    void addAttachment(@NotNull FMAttachment attachment);

    void addAttachmentWithRelations(@NotNull FMAttachment attachment);

    void addJoinMessageAttachment(@NotNull JoinMessageAttachment joinMessageAttachment);

    void addJoinMessageAttachmentWithRelations(@NotNull JoinMessageAttachment joinMessageAttachment);

    @Nullable
    FMRoomObject getRoomByID(@NotNull String roomId);

    @Nullable
    FMMessageWithAttachments getLastMessageForRoom(@NotNull String roomId);

    @Nullable
    FMMessageWithAttachments getLastMessageForRoom(@NotNull String roomId, @NotNull FMMessageSenderType type);

    @Nullable
    FMMessage getMessageById(@NotNull String messageId);

    @NotNull FMMessageWithAttachments getFmMessage(@NotNull String uuid);

    @NotNull LiveData<List<FMMessageWithAttachments>> getFmMessages();

    @NotNull LiveData<List<FMMessageWithAttachments>> getFmMessagesByMessageType(@NotNull List<? extends FMMessageType> messageType);

    @NotNull LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoom(@NotNull String roomUuid);

    @NotNull LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoomPaginated(@NotNull String roomId, int limit);

    @NotNull LiveData<Integer> getTotalRoomMessagesCount(@NotNull String roomId);

    @NotNull LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoomByMessageType(@NotNull String roomUuid, @NotNull List<? extends FMMessageType> messageType);

    @NotNull LiveData<List<FMMessageWithAttachments>> getFmMessagesByAttachmentType(@NotNull List<String> attachmentType);

    @NotNull LiveData<List<FMMessageWithAttachments>> getFmMessagesForRoomByAttachmentType(@NotNull String roomUuid, @NotNull List<String> attachmentType);

    // Bodies of the *WithRelations methods; the implementation runs them inside a transaction.
    final class DefaultImpls {
        public static void addMessageWithRelations(FMMessageDao dao, @NotNull FMMessage message, boolean incrementBadge) {
            // Own messages still in the UNKNOWN state are stored as SENT, while other states and
            // sender types keep theirs. This changes the message object the caller passed in.
            if (message.getSenderType() == FMMessageSenderType.SELF
                    && message.getState() == FMMessageState.UNKNOWN) {
                message.setState(FMMessageState.SENT);
            }
            // Checked before addMessage, because afterwards the lookup would find the message just
            // written. This flag gates the badge rise, so storing an already-known message again
            // never raises the badge.
            final boolean isNewMessage = dao.getMessageById(message.getMessageId()) == null;
            dao.addMessage(message);

            if (message.getAttachments() != null) {
                // For each attachment, the attachment row is written first and then a join row
                // pairing its id with the message id. A null attachment list skips this step.
                for (FMAttachment attachment : message.getAttachments()) {
                    dao.addAttachmentWithRelations(attachment);
                    dao.addJoinMessageAttachmentWithRelations(new JoinMessageAttachment(attachment.getAttachmentId(), message.getMessageId()));
                }
            }

            if(message.getRoomId() != null){
                // When no room row exists for the id, no room is updated, though the message and
                // its attachments stay stored.
                FMRoomObject roomObject = dao.getRoomByID(message.getRoomId());
                if(roomObject != null){
                    FMMessageWithAttachments lastMessageWithAttachments;
                    // The preference chooses which last-message overload runs. Both run after
                    // addMessage, so the message just stored can be the one returned.
                    if(CorePreferences.INSTANCE.getIncludeSystemMessagesLastMessageEnabled()){
                        lastMessageWithAttachments = dao.getLastMessageForRoom(message.getRoomId());
                    } else {
                        lastMessageWithAttachments = dao.getLastMessageForRoom(message.getRoomId(), FMMessageSenderType.SYSTEM);
                    }
                    FMMessage lastMessage = lastMessageWithAttachments != null
                            ? lastMessageWithAttachments.getMessage() : null;
                    // Attachments are copied from the query result onto the message before it is
                    // set as the room's last message.
                    if (lastMessage != null) {
                        lastMessage.setAttachments(lastMessageWithAttachments != null
                                ? lastMessageWithAttachments.getAttachments(): null);
                    }
                    roomObject.setLastMessage(lastMessage);
                    // When the query finds no message, both the last message and its time are set
                    // to null.
                    roomObject.setLastMessageInsertedAt(lastMessage != null
                            ? lastMessage.getInsertedAt(): null);

                    // Only new messages outside the currently open room raise the unread badge.
                    if (incrementBadge
                            && !Intrinsics.areEqual(message.getRoomId(),CorePreferences.INSTANCE.getCurrentRoomId())
                            && isNewMessage) {
                        // For example, a badge of 3 becomes 4.
                        roomObject.setBadge(roomObject.getBadge() + 1);
                    }
                    // The room is saved whether or not the badge changed, so the refreshed last
                    // message is always written.
                    dao.addRoom(roomObject);
                }
            }
        }

        public static void addMessagesWithRelations(FMMessageDao dao, @NotNull List<FMMessage> messages) {
            for (FMMessage message : messages) {
                // Passes false, so a batch never raises any room's badge, although each message
                // still refreshes its room's last message.
                dao.addMessageWithRelations(message, false);
            }
        }

        public static void addAttachmentWithRelations(FMMessageDao dao, @NotNull FMAttachment attachment) {
            dao.addAttachment(attachment);
        }

        public static void addJoinMessageAttachmentWithRelations(FMMessageDao dao,
                @NotNull JoinMessageAttachment joinMessageAttachment) {
            dao.addJoinMessageAttachment(joinMessageAttachment);
        }
    }
}
