/*
 * Gson maps a room member's JSON uuid, role and customData keys onto these fields.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

/**
 * customData stays one raw JSON primitive, such as a string or number.
 */
data class FMRoomMember(
    @SerializedName("uuid")
    var roomMemberId: String = "",

    @SerializedName("role")
    var role: String? = null,

    @SerializedName("customData")
    var customData: JsonPrimitive? = null,
)
