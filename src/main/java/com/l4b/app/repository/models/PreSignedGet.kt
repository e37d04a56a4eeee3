/*
 * Gson model of a presigned download: a uuid, an attachment URL, an expiry time and a list of
 * Qualities.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * DateTypeAdapter parses expiresAt; attachmentUrl has no default value, so Kotlin callers must
 * always pass it.
 */
data class PreSignedGet(
    @SerializedName(value = "uuid") var uuid: String = "",
    @SerializedName(value = "attachment_url") var attachmentUrl: String?,
    @SerializedName(value = "expires_at")
    @JsonAdapter(DateTypeAdapter::class)
    var expiresAt: Date? = null,
    @SerializedName(value = "qualities") var qualities: List<Qualities>? = null
)
