/*
 * Gson model holding a url, a uuid and an attachment quality type, where the type goes through
 * FMAttachmentQualityTypeAdapter instead of Gson's default mapping.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.adapter.FMAttachmentQualityTypeAdapter
import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * By default url and uuid are empty strings and type is null.
 */
data class FMPresignedHolder(
    @SerializedName("url")
    var url: String = "",
    @SerializedName("type")
    @JsonAdapter(FMAttachmentQualityTypeAdapter::class)
    var type: FMAttachmentQualityType? = null,
    @SerializedName("uuid")
    var uuid: String = ""
)
