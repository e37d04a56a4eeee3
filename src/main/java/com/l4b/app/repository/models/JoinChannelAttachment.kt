/*
 * Pairs a channel UUID with an attachment UUID under a numeric id, mapped to snake_case JSON keys.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class JoinChannelAttachment(
		@SerializedName("id")
		var id: Int? = null,
		@SerializedName("channel_uuid")
		var channelUuid: String? = null,
		@SerializedName("attachment_uuid")
		var attachmentUuid: String? = null
) {
}
