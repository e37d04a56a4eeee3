/*
 * Holds one attachment's file details and optional location as a Gson-mapped record.
 * SerializedName maps each field to a snake_case JSON key, and LocationTypeAdapter converts the
 * location type.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.LocationTypeAdapter
import com.l4b.app.repository.constant.LocationType

/**
 * Every field except uuid is nullable and defaults to null. The file size is kept as a string, and
 * uuid defaults to an empty string rather than null.
 */
data class AttachmentMetaData(
    @SerializedName("file_name")
    var fileName: String? = null,
    @SerializedName("file_size")
    var fileSize: String? = null,
    @SerializedName("file_extension")
    var fileExtension: String? = null,
    @SerializedName("file_mime_type")
    var mimeType: String? = null,
    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lng")
    var lng: Double? = null,
    @SerializedName("address")
    var address: String? = null,

    @JsonAdapter(LocationTypeAdapter::class)
    @SerializedName("location_type")
    var locationType: LocationType? = null
)
