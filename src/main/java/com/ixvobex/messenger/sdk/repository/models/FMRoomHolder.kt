/*
 * Gson model that nests one room object under the JSON key "room".
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject
import com.google.gson.annotations.SerializedName

data class FMRoomHolder(
    @SerializedName(value ="room")
    var roomObject: FMRoomObject? = null,
)
