/*
 * Gson request body that pairs a channel UUID with the list of users to invite.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ChannelFollowerInvitePost(
    @SerializedName("channel_uuid") var channelUuid: String? = null,
    @SerializedName("users") var users: List<ChannelFollowerInvite>? = null
)
