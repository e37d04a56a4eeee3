/*
 * Wraps an optional room object and domain ID, which Gson maps to the JSON keys "room" and
 * "domain_id".
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject
import com.google.gson.annotations.SerializedName

data class FMRoomPostHolder(
    @SerializedName("room")
    var roomObject: FMRoomObject? = null,
    @SerializedName("domain_id")
    var domainID: String? = null
)
