/*
 * Wraps an Account under the JSON key "account" for Gson mapping; it defaults to null.
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.Account

data class AccountHolder(
        @SerializedName("account")
        var account: Account? = null
)
