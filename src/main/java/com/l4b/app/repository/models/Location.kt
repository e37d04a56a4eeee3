/*
 * Describes a place by coordinates, address and type for Gson, with LocationTypeAdapter converting
 * the location_type field.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.LocationTypeAdapter
import com.l4b.app.repository.constant.LocationType

/**
 * Every property has a default, so an empty Location can be built; only uuid defaults to a
 * non-null value, the empty string.
 */
data class Location(
    @SerializedName(value = "uuid") var uuid: String = "",
    @SerializedName(value = "lat") var lat: Double? = null,
    @SerializedName(value = "lng") var lng: Double? = null,
    @SerializedName(value = "address") var address: String? = null,
    @JsonAdapter(LocationTypeAdapter::class)
    @SerializedName(value = "location_type")
    var locationType: LocationType? = null
)
