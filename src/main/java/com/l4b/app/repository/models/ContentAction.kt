/*
 * Gson model of one action a user took on a content item, mapped from snake_case JSON keys to
 * camelCase properties. The two timestamps are converted by DateTypeAdapter and the action type by
 * ContentActionTypeAdapter instead of Gson's default handling.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ContentActionTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.constant.ContentActionType

import java.util.Date

/**
 * uuid defaults to an empty string rather than null, unlike every other field here.
 */
data class ContentAction (
        @SerializedName("uuid")
        var uuid: String = "",
        @SerializedName("created_at")
        @JsonAdapter(DateTypeAdapter::class)
        var createdAt: Date? = null,
        @SerializedName("updated_at")
        @JsonAdapter(DateTypeAdapter::class)
        var updatedAt: Date? = null,
        @SerializedName("content_uuid")
        var contentUuid: String? = null,
        @SerializedName("action_type")
        @JsonAdapter(ContentActionTypeAdapter::class)
        var actionType: ContentActionType? = null,
        @SerializedName("user_uuid")
        var userUuid: String? = null,
        @SerializedName("user")
        var user: User? = null
)
