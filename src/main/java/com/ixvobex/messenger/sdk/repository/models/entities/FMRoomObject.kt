package com.ixvobex.messenger.sdk.repository.models.entities

import com.ixvobex.messenger.sdk.repository.adapter.AccessTypeAdapter
import com.ixvobex.messenger.sdk.repository.adapter.DateTypeAdapter
import com.ixvobex.messenger.sdk.repository.adapter.EmojiStringAdapter
import com.ixvobex.messenger.sdk.repository.adapter.RoleAdapter
import com.ixvobex.messenger.sdk.repository.adapter.RoomCreateStatusAdapter
import com.ixvobex.messenger.sdk.repository.adapter.RoomStateAdapter
import com.ixvobex.messenger.sdk.repository.adapter.RoomTypeAdapter
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole
import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType
import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus
import com.ixvobex.messenger.sdk.repository.constant.FMRoomState
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.rooms.helpers.FMRoomObjectHelper
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * This class represents a room as serialized in JSON
 *
 * @param roomId Unique identifier of the room
 * @param insertedAt Room object's inserted at date of the room
 * @param updatedAt Room object's updated at date of the room
 * @param title Room object's title of the room
 * @param description Room object's description of the room
 * @param customType Room object's custom type of the room
 * @param type Room object's type of the room
 * @param status Room object's status of the room
 * @param accessType Room object's access type of the room
 * @param badge Room object's badge of the room
 * @param participants Room object's participants of the room
 * @param messages Room object's messages of the room
 * @param lastMessage Room object's last message of the room
 * @param lastMessageInsertedAt Room object's last message inserted at date of the room
 * @param domainId Room object's domain id of the room
 * @param ownerId Room object's owner id of the room
 * @param role Room object's participant role of the room
 * @param state Room object's state of the room
 * @param metadata Room object's metadata if any of the room
 * @param isDistinct Whether the room is distinct
 */
data class FMRoomObject(
    @SerializedName("uuid")
    var roomId: String = "",

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("inserted_at")
    var insertedAt: Date? = null,

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at")
    var updatedAt: Date? = null,

    @JsonAdapter(EmojiStringAdapter::class)
    @SerializedName("title")
    var title: String? = null,

    @JsonAdapter(EmojiStringAdapter::class)
    @SerializedName("description")
    var description: String? = null,

    @SerializedName("custom_type")
    var customType: String? = null,

    @JsonAdapter(RoomTypeAdapter::class)
    @SerializedName("type")
    var type: FMRoomType? = null,

    @JsonAdapter(RoomCreateStatusAdapter::class)
    @SerializedName("status")
    var status: FMRoomCreationStatus? = null,

    @JsonAdapter(AccessTypeAdapter::class)
    @SerializedName("access_type")
    var accessType: FMRoomAccessType = FMRoomAccessType.PRIVATE,

    @SerializedName("badge")
    var badge: Int = 0,

    @SerializedName("participants")
    var participants: List<FMParticipant> = listOf(),

    @SerializedName("messages")
    var messages: List<FMMessage> = listOf(),

    @SerializedName("last_message")
    var lastMessage: FMMessage? = null,

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("last_message_inserted_at")
    var lastMessageInsertedAt: Date? = null,

    @SerializedName("domain_id")
    var domainId: String? = null,

    @SerializedName("owner_id")
    var ownerId: String? = null,

    @JsonAdapter(RoleAdapter::class)
    @SerializedName("role")
    var role: FMParticipantRole? = null,

    @JsonAdapter(RoomStateAdapter::class)
    @SerializedName("state")
    var state: FMRoomState? = null,

    @SerializedName("metadata")
    var metadata: JsonPrimitive? = null,

    @SerializedName("distinct")
    var isDistinct: Boolean = false

) {

    /**
     * Function to convert Room object to FMRoom object
     */
    fun toFMRoom(): FMRoom {
        // A new helper is built around this instance on every call, and none is kept, so repeated
        // calls never share one. Since every property is a var, the helper is given the values set
        // at the time of the call. Because every constructor parameter has a default, a field
        // missing from the JSON keeps its default here. For example, an absent "uuid" leaves
        // roomId as an empty string, an absent "access_type" leaves PRIVATE, and absent lists stay
        // empty.
        val roomObjectHelper = FMRoomObjectHelper(this)
        // The FMRoom returned is whatever the helper builds from this object, with nothing further
        // done to it here.
        return roomObjectHelper.toFMRoom()
    }

}
