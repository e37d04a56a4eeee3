/*
 * Pairs a reaction with users; user throws on an empty list.
 */
package com.l4b.app.repository.models.view

import com.l4b.app.repository.models.Reaction

data class ContentReactionWithUser(
    var contentAction: Reaction? = null,
    var users: List<UserView>? = null
) {
    val user: UserView?
        get() = users?.first()
}
