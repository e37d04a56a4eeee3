/*
 * Gson model of a cached content item, linked to its channel through channel_uuid; every field is
 * nullable.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class CacheContent (
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("content_uuid") var contentUuid: String? = null,
    @SerializedName("channel_uuid") var channelUuid: String? = null
)
