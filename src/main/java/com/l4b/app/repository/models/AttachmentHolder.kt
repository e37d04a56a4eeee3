/*
 * Wraps one Attachment for JSON that nests it under an "attachment" key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class AttachmentHolder(
    @SerializedName("attachment") var attachment: Attachment
)
