/*
 * Wraps a single FMUser under the JSON key "user"; it stays null when absent.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMUser
import com.google.gson.annotations.SerializedName

data class FMUserHolder(
    @SerializedName("user")
    var user: FMUser? = null
)
