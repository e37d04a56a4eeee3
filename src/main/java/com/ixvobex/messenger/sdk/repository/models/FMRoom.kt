/*
 * Holds the fields that describe one chat room, and offers room actions that each build a new
 * FMRoomManager from this room and hand the work to it. The room keeps no manager or other state
 * between calls, so every action starts from the field values the room has at that moment. Results
 * come back as LiveData, through a RepoCallback, or not at all for the fire-and-forget actions.
 * Field values are changed only by the code that owns the instance, not by these methods
 * themselves.
 */
package com.ixvobex.messenger.sdk.repository.models

import androidx.lifecycle.LiveData
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder
import com.ixvobex.messenger.sdk.repository.RepoCallback
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole
import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType
import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus
import com.ixvobex.messenger.sdk.repository.constant.FMRoomState
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.ixvobex.messenger.sdk.rooms.FMRoomManager
import com.google.gson.JsonPrimitive
import java.util.Date

/**
 * As a data class with var properties, equals, hashCode and copy use every constructor field, so
 * changing a field such as badge also changes equality and the hash. A default-built room has an
 * empty roomId, PRIVATE access, badge 0 and isDistinct false.
 */
data class FMRoom(
    var roomId: String = "",
    var insertedAt: Date? = null,
    var updatedAt: Date? = null,
    var title: String? = null,
    var description: String? = null,
    var customType: String? = null,
    var type: FMRoomType? = null,
    var status: FMRoomCreationStatus? = null,
    var accessType: FMRoomAccessType = FMRoomAccessType.PRIVATE,
    var badge: Int = 0,
    var lastMessage: FMMessage? = null,
    var lastMessageInsertedAt: Date? = null,
    var domainId: String? = null,
    var ownerId: String? = null,
    var role: FMParticipantRole? = null,
    var state: FMRoomState? = null,
    var metadata: JsonPrimitive? = null,
    var isDistinct: Boolean = false
){
    /**
     * The manager gets this instance itself, so it reads the roomId and other fields as they are
     * now.
     */
    fun updateTitle(newTitle: String) : LiveData<FMResult<Void?>> {
        return FMRoomManager(this).updateRoomTitle(newTitle)
    }

    fun updateDescription(newDescription: String) : LiveData<FMResult<Void?>> {
        return FMRoomManager(this).updateRoomDescription(newDescription)
    }

    fun addParticipants(participants: List<FMParticipant>) : LiveData<FMResult<Void?>> {
        return FMRoomManager(this).addRoomParticipants(participants)
    }

    fun removeParticipants(participants: List<FMParticipant>) : LiveData<FMResult<Void?>> {
        return FMRoomManager(this).removeRoomParticipants(participants)
    }

    /**
     * Observable form; the overload below returns nothing and delivers the same list through the
     * callback instead.
     */
    fun getParticipants() : LiveData<List<FMParticipant>> {
        return FMRoomManager(this).getParticipants()
    }

    fun getParticipants(repoCallback: RepoCallback<List<FMParticipant>>) {
        return FMRoomManager(this).getParticipants(repoCallback)
    }

    fun updateParticipantRole(participantId: String, newRole: FMParticipantRole) : LiveData<FMResult<FMParticipant>> {
        return FMRoomManager(this).updateParticipantRole(participantId, newRole)
    }

    fun getMessagesFromDatabase() : LiveData<List<FMMessage>> {
        return FMRoomManager(this).getMessagesFromDatabase()
    }


    /**
     * Filters stored messages by attachment type given as plain strings, while
     * getMessagesWithTypes filters by FMMessageType values.
     */
    fun getMessagesWithAttachmentTypes(attachmentTypes :List<String>) : LiveData<List<FMMessage>> {
        return FMRoomManager(this).getMessagesFromDatabaseByAttachmentType(attachmentTypes)
    }

    fun getMessagesWithTypes(messageTypes : List<FMMessageType>) : LiveData<List<FMMessage>> {
        return FMRoomManager(this).getMessagesFromDatabaseByMessageType(messageTypes)
    }

    /**
     * Returns nothing, so callers cannot tell from here when or whether the badge count was
     * cleared.
     */
    fun clearBadges() {
        FMRoomManager(this).clearBadges()
    }

    /**
     * The Boolean outcome of the deletion arrives only through repoCallback.
     */
    fun delete(repoCallback: RepoCallback<Boolean>) {
        FMRoomManager(this).delete(repoCallback)
    }

    /**
     * The message is handed over without any result for the caller to observe.
     */
    fun sendMessage(fmMessageBuilder: FMMessageBuilder) {
        FMRoomManager(this).sendMessage(fmMessageBuilder)
    }

    fun leave() : LiveData<FMResult<Void?>> {
        return FMRoomManager(this).leave()
    }

    /**
     * Leaving and deleting are done in one manager call, rather than by calling leave() and then
     * delete().
     */
    fun leaveAndDelete() : LiveData<FMResult<Void?>> {
        return FMRoomManager(this).leaveAndDelete()
    }
}
