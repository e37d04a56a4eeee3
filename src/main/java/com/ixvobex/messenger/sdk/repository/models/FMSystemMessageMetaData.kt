/*
 * Maps a system message's metadata to and from snake_case JSON keys with Gson; every field is
 * nullable and defaults to null, so any key missing from the payload leaves its field null.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.adapter.EmojiStringAdapter
import com.ixvobex.messenger.sdk.repository.adapter.FMSystemMessageTypeAdapter
import com.ixvobex.messenger.sdk.repository.adapter.RoleAdapter
import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole
import com.ixvobex.messenger.sdk.repository.constant.FMSystemMessageType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Type, room title, room description and new role go through their own Gson adapters named in the
 * annotations instead of Gson's default conversion; only userThirdPartyIdentifier is read as a
 * plain string.
 */
data class FMSystemMessageMetaData(
    @SerializedName("system_message_type")
    @JsonAdapter(FMSystemMessageTypeAdapter::class)
    var systemMessageType: FMSystemMessageType? = null,

    @SerializedName("user_third_party_identifier")
    var userThirdPartyIdentifier: String? = null,

    @SerializedName("room_title")
    @JsonAdapter(EmojiStringAdapter::class)
    var roomTitle: String? = null,

    @SerializedName("room_description")
    @JsonAdapter(EmojiStringAdapter::class)
    var roomDescription: String? = null,

    @SerializedName("new_participant_role")
    @JsonAdapter(RoleAdapter::class)
    var newParticipantRole: FMParticipantRole? = null

)
