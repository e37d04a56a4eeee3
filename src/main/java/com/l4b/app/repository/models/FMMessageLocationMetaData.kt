/*
 * Holds the latitude and longitude of a message, both 0.0 when absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class FMMessageLocationMetaData(
    @SerializedName("lat")
    var lat: Double = 0.0,

    @SerializedName("lng")
    var lng: Double = 0.0
)
