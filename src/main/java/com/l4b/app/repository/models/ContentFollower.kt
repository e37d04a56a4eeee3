/*
 * Gson model linking a User to a content item through content_uuid, with its own uuid and
 * timestamps.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter

import java.util.Date

/**
 * Both dates go through DateTypeAdapter, as in ContentAction, but here uuid is nullable and
 * defaults to null rather than an empty string.
 */
data class ContentFollower (
        @SerializedName("uuid")
        var uuid: String? = null,
        @JsonAdapter(DateTypeAdapter::class)
        @SerializedName("created_at")
        var createdAt: Date? = null,
        @JsonAdapter(DateTypeAdapter::class)
        @SerializedName("updated_at")
        var updatedAt: Date? = null,
        @SerializedName("content_uuid")
        var contentUuid: String? = null,
        @SerializedName("user")
        var user: User? = null
)
