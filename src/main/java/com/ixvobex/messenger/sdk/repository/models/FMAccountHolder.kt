/*
 * Bundles an account, its device and its auth tokens under the JSON keys "account", "device" and
 * "auth_tokens"; each part may be null.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice
import com.google.gson.annotations.SerializedName

data class FMAccountHolder(@SerializedName("account") var account: FMAccount? = null,
                           @SerializedName("device") var device: FMDevice? = null,
                           @SerializedName("auth_tokens") var authTokens: AuthTokens? = null)
