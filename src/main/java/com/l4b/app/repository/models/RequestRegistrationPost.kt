/*
 * Request body whose AuthenticateWith value Gson writes under the register_with key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class RequestRegistrationPost(
        @SerializedName("register_with")
        var registrationRequestToken: AuthenticateWith? = null
)
