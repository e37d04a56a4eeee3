/*
 * Pairs a reaction with its parent object; either is null when absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ReactionHolder(
    @SerializedName("reaction")
    var reaction: Reaction? = null,

    @SerializedName("parent_object")
    var parentObject: ParentObject? = null
)
