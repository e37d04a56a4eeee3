/*
 * Links a task to a user by their two required, non-null UUIDs.
 */
package com.l4b.app.repository.models

data class JoinTaskUser(
    var taskUuid: String,
    var userUuid: String,
)
