/*
 * Gson model for a task sent or received as JSON, mapping snake_case keys to Kotlin properties.
 * The due date, due time, task state and publisher type are read and written through their own
 * type adapters instead of Gson's default field reflection.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateAnyTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.PublisherTypeAdapter
import com.l4b.app.repository.adapter.TaskStateAdapter
import com.l4b.app.repository.constant.PublisherType
import com.l4b.app.repository.constant.TaskState
import java.util.Date

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor and unset fields stay
 * null; dueTime is typed Any, leaving its concrete shape to DateAnyTypeAdapter.
 */
data class TaskPost(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("due_date")
    var dueDate: Date? = null,
    @JsonAdapter(DateAnyTypeAdapter::class)
    @SerializedName("due_time")
    var dueTime: Any? = null,
    @JsonAdapter(TaskStateAdapter::class)
    @SerializedName("task_state")
    var taskState: TaskState? = null,
    @SerializedName("responsible_user_uuids")
    var responsibleUserUuids: List<String>? = null,
    @SerializedName("attachments")
    var attachments: List<Attachment>? = null,
    @SerializedName("location")
    var location: Location? = null,
    @JsonAdapter(PublisherTypeAdapter::class)
    @SerializedName("publisher_type")
    var publisherType: PublisherType? = null
)
