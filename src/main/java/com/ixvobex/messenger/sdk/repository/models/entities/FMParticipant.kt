/*
 * Maps one room participant from JSON through Gson: its uuid and third-party identifier, the room
 * it belongs to, whether it is the current user, and a role and state decoded by RoleAdapter and
 * RoomStateAdapter.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import com.ixvobex.messenger.sdk.repository.adapter.RoleAdapter
import com.ixvobex.messenger.sdk.repository.adapter.RoomStateAdapter
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole
import com.ixvobex.messenger.sdk.repository.constant.FMRoomState
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave empty strings, isMe false,
 * and role and state null.
 */
data class FMParticipant (

        @SerializedName("uuid")
            var participantId :String  = "",

        @SerializedName("third_party_identifier")
            var identifier : String = "",

        @SerializedName("is_me")
            var isMe : Boolean = false,

        @SerializedName("room_id")
            var roomId : String  = "",

        @JsonAdapter(RoleAdapter::class)
        @SerializedName("role")
            var role : FMParticipantRole? = null,

        @JsonAdapter(RoomStateAdapter::class)
        @SerializedName("state")
            var state : FMRoomState? = null

)
