/*
 * Pairs a task with two user lists, exposing each first entry.
 */
package com.l4b.app.repository.models.view

import com.l4b.app.repository.models.Task

data class TaskView(
        var task: Task? = null,
        var users: List<UserView>? = null,
        var responsibleUsers: List<UserView>
) {
    val user: UserView?
        get() = users?.firstOrNull()
    val responsibleUser: UserView?
        get() = responsibleUsers.firstOrNull()
}
