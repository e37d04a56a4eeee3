/*
 * Describes a content status parsed by Gson, with both timestamps read through DateTypeAdapter and
 * the list of accessible status strings read through JsonArrayAdapter.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.JsonArrayAdapter
import java.util.Date

/**
 * uuid falls back to an empty string and accessible to true when JSON omits them, because every
 * parameter has a default, so Kotlin emits the no-argument constructor Gson calls.
 */
data class ContentStatus(
    @SerializedName("uuid")
    var uuid: String = "",
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("created_at")
    var createdAt: Date? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at")
    var updatedAt: Date? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("colour")
    var colour: String? = null,
    @SerializedName("accessible")
    var accessible: Boolean? = true,
    @JsonAdapter(JsonArrayAdapter::class)
    @SerializedName("accessible_content_statuses")
    var accessibleContentStatuses: List<String>? = null,
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("reference")
    var reference: String? = null
)
