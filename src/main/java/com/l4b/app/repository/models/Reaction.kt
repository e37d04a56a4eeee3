/*
 * Maps one reaction from JSON with Gson: its uuid, its reaction type, the user's uuid and the uuid
 * of the object reacted on.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ContentActionTypeAdapter
import com.l4b.app.repository.constant.ContentActionType

data class Reaction(
    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("reaction_type")
    @JsonAdapter(ContentActionTypeAdapter::class)
    var reactionType: ContentActionType? = null,

    @SerializedName("user_uuid")
    var userUuid: String? = null,

    @SerializedName("reaction_object_uuid")
    var reactionObjectUuid: String? = null

)
