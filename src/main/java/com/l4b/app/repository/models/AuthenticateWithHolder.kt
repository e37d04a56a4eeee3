/*
 * Wraps an AuthenticateWith under the authenticate_with JSON key, exposed in Kotlin as
 * registerWith.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class AuthenticateWithHolder(
    @SerializedName("authenticate_with") var registerWith: AuthenticateWith
)
