package com.ixvobex.messenger.sdk.repository.models.entities

import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

/**
 * This class represents a user as serialized in JSON.
 *
 * @param userId Unique identifier of the user
 * @param nickname Nickname of the user
 * @param domainId Domain id of the user
 * @param metadata Metadata if any of the user
 */
data class FMUser(
    @SerializedName("uuid")
    var userId: String = "",

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("domain_id")
    var domainId: String? = null,

    @SerializedName("metadata")
    var metadata: JsonPrimitive? = null
)
