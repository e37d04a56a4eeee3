/*
 * Carries only the message type from a message's metadata. CustomMessageTypeAdapter decodes it,
 * and it stays UNKNOWN when the key is absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.CustomMessageTypeAdapter
import com.l4b.app.repository.constant.CustomMessageType

data class FMMessageCustomTypeMetaData(
    @SerializedName("type")
    @JsonAdapter(CustomMessageTypeAdapter::class)
    var type: CustomMessageType = CustomMessageType.UNKNOWN
)
