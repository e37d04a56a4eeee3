/*
 * Describes a link in a message: its URL and display text come from link_url and link_text, and
 * its type is decoded through CustomMessageTypeAdapter.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.CustomMessageTypeAdapter
import com.l4b.app.repository.constant.CustomMessageType

data class FMMessageLinkMetaData(
    @SerializedName("link_url")
    var url: String = "",

    @SerializedName("link_text")
    var text: String = "",

    @SerializedName("type")
    @JsonAdapter(CustomMessageTypeAdapter::class)
    var type: CustomMessageType = CustomMessageType.UNKNOWN
)
