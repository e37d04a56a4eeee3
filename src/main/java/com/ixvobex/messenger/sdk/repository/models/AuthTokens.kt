/*
 * Gson model that pairs the refresh and access tokens under their snake_case JSON keys, and either
 * token may be null.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class AuthTokens(
    @SerializedName("refresh_token")
    var refreshToken: String? = null,

    @SerializedName("access_token")
    var accessToken: String? = null
)
