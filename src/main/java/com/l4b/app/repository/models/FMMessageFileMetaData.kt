/*
 * Describes a file attached to a message. Its JSON keys are camelCase, unlike the content and link
 * models, and fileSize defaults to 0.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class FMMessageFileMetaData(
    @SerializedName("filename")
    var fileName: String = "",

    @SerializedName("fileExtension")
    var fileExtension: String = "",

    @SerializedName("mimeType")
    var mimeType: String = "",

    @SerializedName("fileSize")
    var fileSize: Long = 0L
)
