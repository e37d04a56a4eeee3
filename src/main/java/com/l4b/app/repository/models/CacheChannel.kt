/*
 * Gson model of a cached channel, keyed by channel_uuid and tied to a workspace; every field is
 * nullable and defaults to null.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class CacheChannel(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("channel_uuid") var channelUuid: String? = null,
    @SerializedName("channel_type") var channelType: String? = null,
    @SerializedName("workspace_uuid") var workspaceUuid: String? = null
)
