/*
 * Describes a task as Gson reads and writes it, mapping each snake_case JSON key to a nullable
 * Kotlin property. Due date, due time, creation and update times, state and follower role pass
 * through the custom adapters named on them, so their JSON format is set there and not here.
 * Related data nests as Attachment, Location and User objects.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelFollowerRoleAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.TaskDateTypeAdapter
import com.l4b.app.repository.adapter.TaskStateAdapter
import com.l4b.app.repository.adapter.TaskTimeTypeAdapter
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.TaskState
import java.util.Date

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson builds
 * through it, which leaves taskUuid as an empty string and the rest null when their keys are
 * absent. dueDate and dueTime are separate Date values with different adapters.
 */
data class Task(

        @SerializedName("uuid")
        var taskUuid: String = "",

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("due_date")
        @JsonAdapter(TaskDateTypeAdapter::class)
        var dueDate: Date? = null,

        @SerializedName("due_time")
        @JsonAdapter(TaskTimeTypeAdapter::class)
        var dueTime: Date? = null,

        @SerializedName("task_state")
        @JsonAdapter(TaskStateAdapter::class)
        var taskState: TaskState? = null,

        @SerializedName("created_at")
        @JsonAdapter(DateTypeAdapter::class)
        var createdAt: Date? = null,

        @SerializedName("updated_at")
        @JsonAdapter(DateTypeAdapter::class)
        var updatedAt: Date? = null,

        @SerializedName("channel_uuid")
        var channelUuid: String? = null,

        @SerializedName("role")
        @JsonAdapter(ChannelFollowerRoleAdapter::class)
        var role: ChannelFollowerRole? = null,

        @SerializedName("attachments")
        var attachments: List<Attachment>? = null,

        @SerializedName("responsible_user_uuid")
        var responsibleUserUuid: String? = null,

        @SerializedName("responsible_user_uuids")
        var responsibleUserUuids: List<String>? = null,

        @SerializedName("user_uuid")
        var userUuid: String? = null,

        @SerializedName("location")
        var location: Location? = null,

        @SerializedName("responsible_user")
        var responsibleUser: User? = null,

        @SerializedName("user")
        var user: User? = null
)
