/*
 * Pairs a content action with users; user throws on an empty list.
 */
package com.l4b.app.repository.models.view

import com.l4b.app.repository.models.ContentAction

data class ContentActionWithUser(
        var contentAction: ContentAction? = null,
        var users: List<UserView>? = null
) {
    val user: UserView?
        get() = users?.first()
}
