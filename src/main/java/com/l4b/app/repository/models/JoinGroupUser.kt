/*
 * Links a group to a user by their two required, non-null UUIDs.
 */
package com.l4b.app.repository.models

data class JoinGroupUser(
    var groupUuid: String,
    var userUuid: String,
)
