/*
 * Pairs a channel access type and channel type with a name and description, each bound to a JSON
 * key for Gson.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType

/**
 * Keys absent from the JSON keep UNKNOWN types and null text.
 */
data class ChannelCreationType(
    @SerializedName("channel_access_type")
    var channelAccessType: ChannelAccessType = ChannelAccessType.UNKNOWN,

    @SerializedName("channel_type")
    var channelType: ChannelType = ChannelType.UNKNOWN,

    @SerializedName("name")
    var name: String?= null,

    @SerializedName("description")
    var description: String?= null

)
