/*
 * Gson model of a plan: name, reference, storage limits overall and per user, price per user, data
 * limit in days and whether guests are allowed.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null instead of becoming zero
 * or false.
 */
data class Plan(
    @SerializedName(value = "name") var name: String? = null,
    @SerializedName(value = "reference") var reference: String? = null,
    @SerializedName(value = "storage_limit") var storageLimit: Long? = null,
    @SerializedName(value = "storage_limit_per_user") var storageLimitPerUser: Long? = null,
    @SerializedName(value = "price_per_user") var pricePerUser: Float? = null,
    @SerializedName(value = "data_limit_days") var dataLimitDays: Int? = null,
    @SerializedName(value = "allow_guests") var allowGuests: Boolean? = null
)
