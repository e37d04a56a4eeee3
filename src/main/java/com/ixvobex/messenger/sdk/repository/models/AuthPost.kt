/*
 * Gson request body for signing in. It carries nested tokens, an auth type written through
 * AuthTypeAdapter, the device, and a username and password. An access_token key appears both at
 * the top level and inside the nested auth object. Every field is nullable and defaults to null.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.adapter.AuthTypeAdapter
import com.ixvobex.messenger.sdk.repository.constant.AuthType
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class AuthPost(
    @SerializedName("auth")
    var authTokens: AuthTokens? = null,

    @JsonAdapter(AuthTypeAdapter::class)
    @SerializedName("type")
    var type: AuthType? = null,

    @SerializedName("device")
    var device: FMDevice? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("access_token")
    var accessToken: String? = null
)
