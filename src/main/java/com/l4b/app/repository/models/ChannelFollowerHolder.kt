/*
 * Envelope that reads a follower nested under channel_follower.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * If that key is missing, channelFollower stays null.
 */
data class ChannelFollowerHolder(

    @SerializedName("channel_follower")
    var channelFollower: ChannelFollower? = null
)
