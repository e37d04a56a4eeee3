/*
 * Envelope that nests the version codes under the application_version key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class UpdateVersionCodesResultHolder(
    @SerializedName("application_version")
    var applicationVersion: UpdateVersionCodesResult? = null
)
