/*
 * Holds one account record that Gson reads from and writes to JSON, with each property bound to a
 * snake_case key through SerializedName; the nested login details sit under the fm_account key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * leaving keys absent from the JSON at their defaults; only uuid is non-null.
 */
data class Account(
        @SerializedName("uuid")
        var uuid: String = "", @SerializedName("phone_number")
        var phoneNumber: String? = null, @SerializedName("email_address")
        var emailAddress: String? = null, @SerializedName("first_name")
        var firstName: String? = null, @SerializedName("last_name")
        var lastName: String? = null, @SerializedName("display_name")
        var displayName: String? = null, @SerializedName("active")
        var active: Boolean? = null, @SerializedName("country")
        var country: String? = null, @SerializedName("auth_token")
        var authToken: String? = null, @SerializedName("refresh_token")
        var refreshToken: String? = null, @SerializedName("should_fetch")
        var shouldFetch: Boolean? = null, @SerializedName("fm_account")
        var fmLoginDetails: FMLoginDetails? = null
)
