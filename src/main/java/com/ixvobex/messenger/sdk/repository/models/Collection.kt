/*
 * Generic list wrapper whose items are read from either a data or a collection JSON key, together
 * with metadata and a data_limited flag.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class Collection<T>(
    @SerializedName(alternate = ["collection"], value = "data")
    var data: List<T> = emptyList(),

    @SerializedName("metadata")
    var meta: Meta,

    @SerializedName("data_limited")
    var dataLimited: Boolean = false
)
