/*
 * Gson fills the authenticationRequestToken field from the JSON key registration_request_token.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class RequestRegistrationResult(
        @SerializedName("registration_request_token")
        var authenticationRequestToken: String? = null
)
