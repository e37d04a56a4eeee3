/*
 * Gson body for a user search by phone numbers, zaark_uuids or uuids; default Gson serialization
 * omits null lists.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class PostUserSearchHolder(
    @SerializedName(value = "phone_numbers") var phoneNumbers: ArrayList<String>? = null,
    @SerializedName(value = "zaark_uuids") var zaarkUuids: ArrayList<String>? = null,
    @SerializedName(value = "uuids") var userUuids: ArrayList<String>? = null
)
