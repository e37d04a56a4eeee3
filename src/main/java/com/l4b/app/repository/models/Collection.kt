package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Generic collection wrapper, where it will have data as List<T> and
 * meta describing the collection.
 */
data class Collection<T>(

        @SerializedName(value = "data", alternate = ["collection"])
        var data: List<T> = emptyList<T>(),

        @SerializedName("meta")
        var meta: Meta,

        @SerializedName("data_limited")
        var dataLimited: Boolean = false
)
