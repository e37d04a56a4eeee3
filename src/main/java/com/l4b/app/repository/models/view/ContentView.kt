/*
 * Bundles content with lists of statuses, users, channels and tasks, each exposed as its first
 * entry or null.
 */
package com.l4b.app.repository.models.view

import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentStatus

data class ContentView(
    var content: Content? = null,
    var contentStatuses: List<ContentStatus>? = null,
    var users: List<UserView>? = null,
    var channels: List<Channel>? = null,
    var tasks: List<TaskView>? = null
) {
    /**
     * firstOrNull makes empty and null lists both yield null, never throwing.
     */
    val channel: Channel?
        get() = channels?.firstOrNull()
    val user: UserView?
        get() = users?.firstOrNull()
    val contentStatus: ContentStatus?
        get() = contentStatuses?.firstOrNull()
    val task: TaskView?
        get() = tasks?.firstOrNull()
}
