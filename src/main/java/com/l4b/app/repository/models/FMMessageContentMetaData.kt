/*
 * Holds the metadata of a message that refers to channel content, read and written with Gson. Each
 * property is bound to a snake_case JSON key, and the channel type, access type and message type
 * are converted by their own adapters instead of Gson's default enum handling.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelAccessTypeAdapter
import com.l4b.app.repository.adapter.ChannelTypeAdapter
import com.l4b.app.repository.adapter.CustomMessageTypeAdapter
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.CustomMessageType

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these values.
 */
data class FMMessageContentMetaData(
    @SerializedName("content_id")
    var contentId: String = "",

    @SerializedName("channel_id")
    var channelId: String = "",

    @SerializedName("channel_type")
    @JsonAdapter(ChannelTypeAdapter::class)
    var channelType: ChannelType? = null,

    @SerializedName("channel_access_type")
    @JsonAdapter(ChannelAccessTypeAdapter::class)
    var channelAccessType: ChannelAccessType? = null,

    @SerializedName("content_title")
    var contentTitle: String = "",

    @SerializedName("channel_title")
    var channelTitle: String = "",

    @SerializedName("type")
    @JsonAdapter(CustomMessageTypeAdapter::class)
    var type: CustomMessageType = CustomMessageType.UNKNOWN
)
