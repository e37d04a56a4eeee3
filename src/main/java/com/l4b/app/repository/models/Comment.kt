/*
 * Holds a comment as Gson reads it from JSON, with the two timestamps parsed by DateTypeAdapter.
 * Attachments and the posting user arrive as nested objects, alongside their uuid keys.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * Unlike the other fields, uuid defaults to an empty string rather than null. A missing owner flag
 * stays null, which is distinct from false.
 */
data class Comment(
        @SerializedName("uuid") var uuid: String = "",
        @JsonAdapter(DateTypeAdapter::class)
        @SerializedName("created_at") var createdAt: Date? = null,
        @JsonAdapter(DateTypeAdapter::class)
        @SerializedName("updated_at") var updatedAt: Date? = null,
        @SerializedName("comment") var comment: String? = null,
        @SerializedName("attachments") var attachments: List<Attachment>? = null,
        @SerializedName("owner") var owner: Boolean? = null,

        @SerializedName("content_uuid") var contentUuid: String? = null,
        @SerializedName("user_uuid") var userUuid: String? = null,

        // Relations
        @SerializedName("user") var user: User? = null

)
