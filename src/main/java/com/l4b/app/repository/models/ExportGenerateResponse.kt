/*
 * Wraps the single message string from an export generation reply.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ExportGenerateResponse(
    @SerializedName("message")
    var message: String? = null
)
