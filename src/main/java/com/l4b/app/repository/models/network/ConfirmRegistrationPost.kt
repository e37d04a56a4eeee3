/*
 * Gson body that pairs a one-time password ("otp") with a "registration_request_token" and an
 * optional Account. Each field defaults to null, and the class implements Java Serializable.
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.Account

import java.io.Serializable

data class ConfirmRegistrationPost(
        @SerializedName("otp")
        var otp: String? = null,
        @SerializedName("registration_request_token")
        var registrationRequestToken: String? = null,
        @SerializedName("account")
        var account: Account? = null
) : Serializable
