/*
 * Carries an optional push token, serialized by Gson as "push_token".
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class LogoutPost(
    @SerializedName("push_token")
    var pushToken: String? = null
)
