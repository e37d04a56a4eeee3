/*
 * Holds one quality variant of an attachment as Gson reads it from JSON: a category reference
 * decoded by AttachmentQualityCategoryAdapter, plus an optional url and metadata.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.AttachmentQualityCategoryAdapter
import com.l4b.app.repository.constant.AttachmentQualityCategory
import java.io.File

data class Qualities(
    @SerializedName("reference")
    @JsonAdapter(AttachmentQualityCategoryAdapter::class)
    var reference: AttachmentQualityCategory,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("metadata")
    var metaData: AttachmentMetaData? = null,

    var file: File? = null
)
