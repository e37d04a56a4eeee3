/*
 * Gson model for one notification; each property maps to a snake_case JSON key, and both
 * timestamps go through DateTypeAdapter instead of Gson's default Date handling.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * All parameters have defaults, so JSON keys that are absent keep their default: null, or 0 for
 * id. Note that expireAt reads the key expires_at.
 */
data class Notification(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("badge") var badge: Boolean? = null,
    @SerializedName("workspace_uuid") var workspaceUuid: String? = null,
    @SerializedName("persist") var persist: Boolean? = null,
    @SerializedName("displayed") var displayed: Boolean? = null,

    @SerializedName("created_at")
    @JsonAdapter(DateTypeAdapter::class)
    var createdAt: Date? = null,

    @SerializedName("expires_at")
    @JsonAdapter(DateTypeAdapter::class)
    var expireAt: Date? = null,

    @SerializedName("action") var action: Action? = null,
)
