/*
 * Gson body that pairs a one-time password ("otp") with an "authentication_request_token" and an
 * optional Account. Each field defaults to null, and the class implements Java Serializable.
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.Account

import java.io.Serializable

data class ConfirmAuthenticationPost(
        @SerializedName("otp")
        var otp: String? = null,
        @SerializedName("authentication_request_token")
        var authenticationRequestToken: String? = null,
        @SerializedName("account")
        var account: Account? = null
) : Serializable
