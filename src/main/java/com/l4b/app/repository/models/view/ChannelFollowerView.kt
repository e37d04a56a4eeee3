/*
 * Pairs a channel follower with its users; user yields the first, or null.
 */
package com.l4b.app.repository.models.view

import com.l4b.app.repository.models.ChannelFollower

data class ChannelFollowerView(
    var channelFollower: ChannelFollower? = null,
    var users: List<UserView>? = null
) {
    val user: UserView?
        get() = users?.firstOrNull()
}
