/*
 * Gson model that carries a channel's uuid and its access type as nullable strings.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ChannelInfo(
    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("channel_access_type")
    var channelAccessType: String?= null,
)
