/*
 * Gson model of a presigned upload, pairing a uuid with separate update and get URLs.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class PreSignedPut(
    @SerializedName(value = "uuid") var uuid: String = "",
    @SerializedName(value = "update_url") var updateUrl: String?,
    @SerializedName(value = "get_url") var getUrl: String?
)
