/*
 * Holds one token string, serialized under the token key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class FCMToken(
    @SerializedName("token")
    var token: String? = null
)
