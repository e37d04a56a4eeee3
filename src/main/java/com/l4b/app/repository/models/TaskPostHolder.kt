/*
 * Wraps a TaskPost together with its parent object and content under the task, parent_object and
 * content keys.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class TaskPostHolder(
    @SerializedName("task")
    var task: TaskPost? = null,
    @SerializedName("parent_object")
    var parentObject: ParentObject? = null,
    @SerializedName("content")
    var content: Content? = null
)
