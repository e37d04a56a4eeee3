/*
 * Summarises reactions as Gson reads them: a list of types decoded by ReactionTypesAdapter, a
 * count, and the reacted_with strings.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ReactionTypesAdapter
import com.l4b.app.repository.constant.ReactionType

data class Reactions(
    @SerializedName("types")
    @JsonAdapter(ReactionTypesAdapter::class)
    var types: List<ReactionType>? = null,

    @SerializedName("count")
    var reactionCount: Int?= null,

    @SerializedName("reacted_with")
    var reactedWith: List<String>?= null,
)
