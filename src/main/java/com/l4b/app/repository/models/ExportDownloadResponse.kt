/*
 * Carries a Gson-parsed export download reply: a link, an attachment state, two timestamps and a
 * validity count in days.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.AttachmentStateTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.constant.AttachmentStateType
import java.util.Date

/**
 * Every field is nullable and defaults to null, so any absent key stays null; the state and both
 * dates are read by field-level adapters.
 */
data class ExportDownloadResponse(
    @SerializedName("url")
    var url: String? = null,
    @JsonAdapter(AttachmentStateTypeAdapter::class)
    @SerializedName("state")
    var state: AttachmentStateType? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at")
    var updated_at: Date? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("created_at")
    var created_at: Date? = null,
    @SerializedName("days_valid")
    var days_valid: Int? = null
)
