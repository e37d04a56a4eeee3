/*
 * Gson model pairing a content id with an action type.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ContentActionTypeAdapter
import com.l4b.app.repository.constant.ContentActionType

/**
 * The type is converted by ContentActionTypeAdapter, the same adapter ContentAction uses, so both
 * models encode an action type alike.
 */
data class ContentActionDelete (
        @SerializedName("content_id")
        var contentId: String? = null,
        @SerializedName("action_type")
        @JsonAdapter(ContentActionTypeAdapter::class)
        var actionType: ContentActionType? = null

)
