/*
 * Carries login details: a uuid defaulting to empty, plus a nullable application id, access token
 * and refresh token.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class FMLoginDetails(
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("fm_application_id")
    var applicationId: String? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null
)
