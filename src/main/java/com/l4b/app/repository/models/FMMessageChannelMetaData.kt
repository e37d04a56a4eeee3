/*
 * Describes a message channel's metadata as parsed by Gson: an id, a title, a channel type and a
 * custom message type.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelTypeAdapter
import com.l4b.app.repository.adapter.CustomMessageTypeAdapter
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.CustomMessageType

/**
 * Absent keys keep their defaults: empty id and title, a null channel type, and UNKNOWN as the
 * message type.
 */
data class FMMessageChannelMetaData(
    @SerializedName("channel_id")
    var channelId: String = "",
    @JsonAdapter(ChannelTypeAdapter::class)
    @SerializedName("channel_type")
    var channelType: ChannelType? = null,
    @SerializedName("channel_title")
    var channelTitle: String = "",
    @JsonAdapter(CustomMessageTypeAdapter::class)
    @SerializedName("type")
    var type: CustomMessageType = CustomMessageType.UNKNOWN,
)
