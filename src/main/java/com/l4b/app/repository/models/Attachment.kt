/*
 * Maps an attachment record between JSON and Kotlin with Gson. @SerializedName ties snake_case
 * keys to the camelCase properties. Per-field JsonAdapter classes convert the dates, category,
 * type and state values. The parent fields link the attachment to the object that owns it.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.AttachmentCategoryAdapter
import com.l4b.app.repository.adapter.AttachmentStateTypeAdapter
import com.l4b.app.repository.adapter.AttachmentTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentStateType
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ParentObjectType
import java.io.File
import java.util.Date

/**
 * Every property has a default, so Kotlin generates a no-argument constructor; keys missing from
 * the JSON leave these defaults in place.
 */
data class Attachment(
    @SerializedName("uuid") var uuid: String = "",
    @SerializedName("created_at")  @JsonAdapter(DateTypeAdapter::class) var createdAt: Date? = null,
    @SerializedName("updated_at") @JsonAdapter(DateTypeAdapter::class) var updatedAt: Date? = null,
    @SerializedName("attachment_category")  @JsonAdapter(AttachmentCategoryAdapter::class) var category: AttachmentCategory? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("public") var `public`: Boolean? = null,
    @SerializedName("attachment_type")  @JsonAdapter(AttachmentTypeAdapter::class) var attachmentType: AttachmentType? = null,
    @SerializedName("attachment_state")  @JsonAdapter(AttachmentStateTypeAdapter::class) var attachmentState: AttachmentStateType? = null,
    @SerializedName("metadata") var attachmentMetaData: AttachmentMetaData? = null,
    @SerializedName("qualities") var qualities: List<Qualities>? = null,
    @SerializedName("parent_object_type") var parentObjectType: ParentObjectType? = null,
    @SerializedName("parent_object_uuid") var parentObjectUuid: String? = null,
    @SerializedName("parent_object") var parentObject: ParentObject? = null,
    var file: File? = null,
    var needToUpload: Boolean? = false,
    var cachedThumbnail: String? = null
)
