/*
 * Wraps a create request under the channel_follower key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * A fresh holder already carries a request with the default state.
 */
data class ChannelFollowerCreatePostHolder(

    @SerializedName("channel_follower")
    var channelFollowerCreatePost: ChannelFollowerCreatePost = ChannelFollowerCreatePost()
)
