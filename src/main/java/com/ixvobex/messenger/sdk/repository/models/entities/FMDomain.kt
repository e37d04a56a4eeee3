/*
 * Domain record mapped from JSON by Gson; AccessTypeAdapter turns "access_type" into an
 * FMRoomAccessType, while "metadata" stays a raw JsonPrimitive for callers to read.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import com.ixvobex.messenger.sdk.repository.adapter.AccessTypeAdapter
import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class FMDomain(
    @SerializedName("uuid")
    var domainId: String = "",
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("access_type")
    @JsonAdapter(AccessTypeAdapter::class)
    var accessType: FMRoomAccessType? = null,
    @SerializedName("metadata")
    var metadata: JsonPrimitive? = null
)
