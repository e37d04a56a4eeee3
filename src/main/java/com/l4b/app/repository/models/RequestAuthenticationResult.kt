/*
 * Holds the authentication request token that Gson reads from a JSON response.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class RequestAuthenticationResult(
        @SerializedName("authentication_request_token")
        var authenticationRequestToken: String? = null
)
