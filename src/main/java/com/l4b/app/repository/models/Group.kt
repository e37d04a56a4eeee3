/*
 * Gson model of a group read from JSON, with each property mapped to a snake_case key and both
 * timestamps parsed through DateTypeAdapter.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.ArrayList
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and keys missing from the
 * JSON keep these defaults: failedUsers becomes an empty list, while the other lists and the dates
 * stay null.
 */
data class Group(
		@SerializedName("uuid")
        var groupUuid: String = "",
		@SerializedName("created_at")
        @JsonAdapter(DateTypeAdapter::class)
        var createdAt: Date? = null,
		@SerializedName("updated_at")
        @JsonAdapter(DateTypeAdapter::class)
        var updatedAt: Date? = null,
		@SerializedName("title")
        var title: String = "",
		@SerializedName("attachments")
        var attachments: List<Attachment>? = null,
		@SerializedName("workspace_uuid")
        var workspaceUuid: String? = null,
		@SerializedName("users")
        var users: List<User>? = null,
		@SerializedName("failed_users")
        var failedUsers: List<User> = ArrayList()
) {
}
