/*
 * Gson model of a cached task, linked to its channel by channel_uuid; all fields are nullable.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class CacheTask (
    @SerializedName("id") var id: Int? = null,
    @SerializedName("task_uuid") var taskUuid: String? = null,
    @SerializedName("channel_uuid") var channelUuid: String? = null
)
