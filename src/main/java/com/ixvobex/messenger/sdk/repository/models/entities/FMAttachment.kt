/*
 * Holds one attachment record mapped from JSON through Gson, with the body read through
 * EmojiStringAdapter and both timestamps through DateTypeAdapter. Getting the attachment file or
 * its thumbnail goes through FMAttachmentManager: each of the four methods builds a new manager
 * around this instance and returns that manager's result. The uuid fields and URLs the manager may
 * read are whatever was last assigned, since every property is mutable.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import androidx.lifecycle.LiveData
import com.ixvobex.messenger.sdk.attachments.FMAttachmentManager
import com.ixvobex.messenger.sdk.repository.adapter.DateTypeAdapter
import com.ixvobex.messenger.sdk.repository.adapter.EmojiStringAdapter
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can call it, and a key missing from the JSON then leaves the default, such as "" for
 * attachmentId.
 */
data class FMAttachment(
    @SerializedName("uuid")
    var attachmentId: String = "",
    @JsonAdapter(EmojiStringAdapter::class)
    @SerializedName("body")
    var body: String? = null,
    @SerializedName("attachment_type")
    var attachmentType: String = "",
    @SerializedName("deleted")
    var deleted: Boolean = false,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("inserted_at")
    var insertedAt: Date? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at")
    var updatedAt: Date? = null,
    @SerializedName("thumbnail_uuid")
    var thumbnailUuid: String? = null,
    @SerializedName("original_uuid")
    var originalUuid: String? = null,
    @SerializedName("domain_id")
    var domainId: String? = null,
    @SerializedName("metadata")
    var metadata: JsonPrimitive? = null,
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null,
    @SerializedName("original_url")
    var OriginalUrl: String? = null
)
{
    /**
     * get file from attachments
     */
    fun data():File? {
       // Returns a nullable File, so callers must allow for no file being there.
       return FMAttachmentManager(this).data()
    }

    /**
     * Download the attachment file
     * @see [FMAttachmentManager]->[FMAttachmentManager.download]
     */
    fun download():LiveData<FMResult<File>> {
       // The file arrives later through the returned LiveData, wrapped in FMResult, so a caller
       // must observe it to get success or failure.
       return FMAttachmentManager(this).download()
    }

    /**
     * Download the thumbnail file
     * @see [FMAttachmentManager]->[FMAttachmentManager.downloadThumbnail]
     */
    fun downloadThumbnail():LiveData<FMResult<File>> {
       return FMAttachmentManager(this).downloadThumbnail()
    }

    /**
     * get thumbnail file of the attachment
     */
    fun thumbnailImage(): File? {
       // Unlike downloadThumbnail, this returns the file at once with no LiveData, and the result
       // is nullable.
       return FMAttachmentManager(this).thumbnailData()
    }
}
