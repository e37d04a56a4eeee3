/*
 * Pairs a content UUID with an attachment UUID under a nullable numeric id, read from snake_case
 * JSON keys.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class JoinContentAttachment(
		@SerializedName("id")
        var id: Int? = null,
		@SerializedName("content_uuid")
        var contentUuid: String? = null,
		@SerializedName("attachment_uuid")
        var attachmentUuid: String? = null
) {
}
