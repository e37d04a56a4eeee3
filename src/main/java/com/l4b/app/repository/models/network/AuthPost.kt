/*
 * Nests an Auth object under the JSON key "auth" for Gson.
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName

data class AuthPost(
        @SerializedName("auth")
        var auth: Auth? = null
)
