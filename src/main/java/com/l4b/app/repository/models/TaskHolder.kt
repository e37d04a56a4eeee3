/*
 * Wraps a single Task under the JSON key task for Gson.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class TaskHolder(
        @SerializedName("task")
        var task: Task? = null
)
