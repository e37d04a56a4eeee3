/*
 * Carries one log record with id, time, priority, tag and message, mapped by Gson to snake_case
 * JSON keys.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.LogDateTypeAdapter
import java.util.Date

/**
 * created_at goes through LogDateTypeAdapter instead of Gson's default date handling; every field
 * is nullable.
 */
data class Log(
    @SerializedName(value = "id") var id: Int? = null,
    @JsonAdapter(LogDateTypeAdapter::class)
    @SerializedName(value = "created_at") var createdAt: Date? = null,
    @SerializedName(value = "priority") var priority: Int? = null,
    @SerializedName(value = "tag") var tag: String? = null,
    @SerializedName(value = "message") var message: String? = null,
)
