/*
 * Gson model carrying a room id read from JSON "room_id".
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class FMRoomLeaveEvent(
    @SerializedName(value = "room_id")
    var roomId: String? = null
)
