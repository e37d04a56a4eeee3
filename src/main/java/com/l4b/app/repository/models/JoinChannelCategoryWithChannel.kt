/*
 * Pairs a channel category UUID with a channel UUID under an id, and every field stays null when
 * its JSON key is missing.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class JoinChannelCategoryWithChannel(
		@SerializedName("id")
        var id: Int? = null,
		@SerializedName("channel_category_uuid")
        var channelCategoryUuid: String? = null,
		@SerializedName("channel_uuid")
        var channelUuid: String? = null
) {
}
