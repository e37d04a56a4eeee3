/*
 * Collects per-attachment upload results alongside total and uploaded counts, read and written by
 * Gson under camelCase keys.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class AttachmentsUploadResult(
    @SerializedName("totalAttachments") var totalAttachments: Int = 0,
    @SerializedName("totalUploaded") var totalUploaded: Int = 0,
    @SerializedName("results") var results: MutableList<AttachmentUploadResult> = mutableListOf()
)
