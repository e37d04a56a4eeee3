/*
 * Request body for creating a follower, sent wrapped in ChannelFollowerCreatePostHolder.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.constant.ChannelMemberState

/**
 * The state has no JsonAdapter, so it goes out as the plain string taken from the enum's value.
 */
data class ChannelFollowerCreatePost(

    @SerializedName("channel_uuid")
    var channelUuid: String? = null,

    //default follower state after joining is approved
    @SerializedName("channel_follower_state")
    var channelMemberState: String? = ChannelMemberState.APPROVED.value

)
