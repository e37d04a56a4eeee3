/*
 * Declares the room store: writes for rooms, messages, attachments and participants, lookups by
 * id, domain and participant, paged room lists, badge counters, and LiveData views of rooms and
 * participants. The nested DefaultImpls holds the multi-step bodies, and each one calls back into
 * the dao, so inserts go through the implementation's own methods. Saving a room stamps its id
 * onto its participants and messages and stores them. It then picks the last message from the
 * stored rows, forces JOINED and keeps the stored badge before writing the room row.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomState;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.models.FMMessageWithAttachments;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FMRoomDao {

    void deleteRooms();

    void deleteRoomByUuid(@NotNull String uuid);

    void updateRoomStatus(@NotNull String uuid, @NotNull FMRoomCreationStatus status);

    void updateRoomTitle(@NotNull String uuid, @NotNull String title);

    void updateRoomState(@NotNull String uuid, @NotNull FMRoomState state);

    void updateRoomDescription(@NotNull String uuid, @NotNull String description);

    void addRoom(@NotNull FMRoomObject room);

    void addMessage(@NotNull FMMessage message);

    void addAttachment(@NotNull FMAttachment attachment);

    void addJoinMessageAttachment(@NotNull JoinMessageAttachment joinMessageAttachment);

    /**
     * Both overloads serve addRoomWithRelations after the room's messages are stored. This one
     * runs when CorePreferences.getIncludeSystemMessagesLastMessageEnabled() is true, and the one
     * taking a sender type runs with SYSTEM when it is false; a null result leaves the room
     * without a last message.
     */
    @Nullable
    FMMessageWithAttachments getLastMessageForRoom(@NotNull String roomId);

    @Nullable
    FMMessageWithAttachments getLastMessageForRoom(@NotNull String roomId, @NotNull FMMessageSenderType type);

    void addParticipant(@NotNull FMParticipant participant);

    void deleteParticipantById(@NotNull String participantId);

    void addRoomWithRelations(@NotNull FMRoomObject roomObject);

    void addMessageWithRelations(@NotNull FMMessage message);

    void addAttachmentWithRelations(@NotNull FMAttachment attachment);

    void addJoinMessageAttachmentWithRelations(@NotNull JoinMessageAttachment joinMessageAttachment);

    void addRoomsWithRelations(@NotNull List<FMRoomObject> roomObjects);

    void addParticipantsToRoom(@NotNull String roomId, @NotNull List<FMParticipant> participantsToAdd);

    void leaveRoom(@NotNull String roomId);

    void removeParticipantsFromRoom(@NotNull String roomId, @NotNull List<FMParticipant> participantsToRemove);

    @NotNull
    LiveData<List<FMRoomObject>> getFMRoomsForDomain(@NotNull String domainId);

    @NotNull
    LiveData<List<FMRoomObject>> getFMRooms();

    @Nullable
    FMRoomObject getFMRoomByUuid(@NotNull String uuid);

    @NotNull
    LiveData<FMRoomObject> getFMRoomByUuidLiveData(@NotNull String uuid);

    @Nullable
    FMRoomObject getRSingleRoomForParticipant(@NotNull String participantId, @NotNull FMRoomType type);

    @NotNull
    LiveData<FMRoomObject> getRSingleRoomForParticipantLiveData(@NotNull String participantId, @NotNull FMRoomType type);

    @NotNull
    List<FMParticipant> getRoomByParticipants(@NotNull String roomId);

    @NotNull
    LiveData<List<FMParticipant>> getRoomByParticipantsLiveData(@NotNull String roomId);

    @NotNull
    List<FMRoomObject> getFMDomainRoomsByPage(final int limit, final int offset, @NotNull String domainId);

    @NotNull
    List<FMRoomObject> getFMRoomsByPage(final int limit, final int offset);

    void clearAllBadgesForRoom(@NotNull String roomId);

    @NotNull
    LiveData<Integer> getTotalBadgeCount();

    @NotNull
    LiveData<Integer> getTotalBadgeCountForDomain(@NotNull String domainId);

    int getTotalDomainRoomsCount(@NotNull String domainId);

    int getTotalRoomsCount();

    // Shared bodies of the relation methods; implementations call them inside a transaction.
    final class DefaultImpls {

        /**
         * An attachment has no related rows, so the relation form is the plain insert;
         * addMessageWithRelations reaches it through the dao once per attachment.
         */
        public static void addAttachmentWithRelations(FMRoomDao dao, @NotNull FMAttachment attachment) {
            dao.addAttachment(attachment);
        }

        public static void addJoinMessageAttachmentWithRelations(FMRoomDao dao, @NotNull JoinMessageAttachment joinMessageAttachment) {
            dao.addJoinMessageAttachment(joinMessageAttachment);
        }

        /**
         * Stores the message, then for each attachment the attachment row followed by a
         * JoinMessageAttachment linking attachmentId to messageId. The message object is changed
         * in place: whatever state a SELF message arrives with is replaced by SENT before it is
         * stored.
         */
        public static void addMessageWithRelations(FMRoomDao dao, @NotNull FMMessage message) {
            if (message.getSenderType() == FMMessageSenderType.SELF)
                message.setState(FMMessageState.SENT);
            dao.addMessage(message);
            // A null or empty attachment list stores the message alone.
            if (message.getAttachments() != null) {
                for (FMAttachment attachment : message.getAttachments()) {
                    dao.addAttachmentWithRelations(attachment);
                    dao.addJoinMessageAttachmentWithRelations(new JoinMessageAttachment(attachment.getAttachmentId(), message.getMessageId()));
                }
            }
        }

        /**
         * Overwrites roomId on each given participant, changing the caller's objects, before
         * inserting it; an empty list writes nothing.
         */
        public static void addParticipantsToRoom(FMRoomDao dao, @NotNull String roomId, @NotNull List<FMParticipant> participantsToAdd) {
            for (FMParticipant participant : participantsToAdd) {
                participant.setRoomId(roomId);
                dao.addParticipant(participant);
            }
        }

        /**
         * The stored room is read before any write so its badge can be copied onto the incoming
         * object: a room stored with badge 3 is saved again with 3, and a room not yet stored
         * starts at 0. The participant and message lists are iterated directly, so both must be
         * non-null.
         */
        public static void addRoomWithRelations(FMRoomDao dao, @NotNull FMRoomObject roomObject) {
            FMRoomObject oldPersistedRoom = dao.getFMRoomByUuid(roomObject.getRoomId());
            // assign room Id to participants
            for (FMParticipant participant : roomObject.getParticipants()) {
                participant.setRoomId(roomObject.getRoomId());
                dao.addParticipant(participant);
            }
            // assign room Id to messages
            for (FMMessage message : roomObject.getMessages()) {
                // Messages are stored before the last-message lookup, so that lookup can return
                // one of the messages just added.
                message.setRoomId(roomObject.getRoomId());
                dao.addMessageWithRelations(message);
            }
            FMMessageWithAttachments fmMessageWithAttachments;
            if (CorePreferences.INSTANCE.getIncludeSystemMessagesLastMessageEnabled()) {
                fmMessageWithAttachments = dao.getLastMessageForRoom(roomObject.getRoomId());
            } else {
                fmMessageWithAttachments = dao.getLastMessageForRoom(roomObject.getRoomId(), FMMessageSenderType.SYSTEM);
            }
            // The lookup's attachments are copied onto its message so the room's last message
            // carries them; with no stored message both lastMessage and lastMessageInsertedAt
            // become null.
            FMMessage lastMessage = fmMessageWithAttachments != null ? fmMessageWithAttachments.getMessage() : null;
            if (lastMessage != null)
                lastMessage.setAttachments(fmMessageWithAttachments != null ? fmMessageWithAttachments.getAttachments() : null);
            roomObject.setLastMessage(lastMessage);
            roomObject.setLastMessageInsertedAt(lastMessage != null ? lastMessage.getInsertedAt() : null);
            // Every save sets JOINED, so saving a room currently held as LEFT marks it joined
            // again.
            roomObject.setState(FMRoomState.JOINED);
            roomObject.setBadge(oldPersistedRoom != null ? oldPersistedRoom.getBadge() : 0);
            dao.addRoom(roomObject);
        }

        /**
         * Each room goes through dao.addRoomWithRelations in list order.
         */
        public static void addRoomsWithRelations(FMRoomDao dao, @NotNull List<FMRoomObject> roomObjects) {
            for (FMRoomObject roomObject : roomObjects) {
                dao.addRoomWithRelations(roomObject);
            }
        }

        /**
         * An unknown roomId does nothing. Otherwise only participants whose isMe() is true are
         * deleted by id. The room is then saved through addRoom with state LEFT, not
         * addRoomWithRelations, so badge, last message and the remaining participants are not
         * recomputed.
         */
        public static void leaveRoom(FMRoomDao dao, @NotNull String roomId) {
            FMRoomObject room = dao.getFMRoomByUuid(roomId);
            if (room != null) {
                List<FMParticipant> participants = room.getParticipants();
                for (FMParticipant participant : participants)
                    if (participant.isMe())
                        dao.deleteParticipantById(participant.getParticipantId());
                room.setState(FMRoomState.LEFT);
                dao.addRoom(room);
            }
        }

        /**
         * Rows are deleted by participant id alone; roomId plays no part in which rows go.
         */
        public static void removeParticipantsFromRoom(FMRoomDao dao, @NotNull String roomId, @NotNull List<FMParticipant> participantsToRemove) {
            for (FMParticipant participant : participantsToRemove)
                dao.deleteParticipantById(participant.getParticipantId());
        }
    }
}
