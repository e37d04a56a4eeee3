/*
 * Carries a refresh token, mapped by Gson to the JSON key "refresh_token".
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName

data class Auth(
        @SerializedName("refresh_token")
        var refreshToken: String? = null
)
