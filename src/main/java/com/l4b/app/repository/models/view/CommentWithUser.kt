/*
 * Pairs a comment with users and a focus flag.
 */
package com.l4b.app.repository.models.view

import com.l4b.app.repository.models.Comment

data class CommentWithUser(
    var comment: Comment? = null,
    var users: List<UserView>? = null
) {

    /**
     * Ignored by equals and copy.
     */
    var isFocus: Boolean = false
    val user: UserView?
        get() = users?.first()
}
