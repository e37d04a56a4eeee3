/*
 * Account model read by Gson, where the uuid key fills accountId and the username passes through
 * EmojiStringAdapter. The companion returns the current account from CorePreferences, and logOut
 * hands this instance to FMAccountManager and returns its LiveData result.
 */
package com.ixvobex.messenger.sdk.repository.models

import androidx.lifecycle.LiveData
import com.ixvobex.messenger.sdk.accounts.FMAccountManager
import com.ixvobex.messenger.sdk.preferences.CorePreferences
import com.ixvobex.messenger.sdk.repository.adapter.EmojiStringAdapter
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class FMAccount(
    @SerializedName("uuid")
    var accountId: String = "",

    @SerializedName("username")
    @JsonAdapter(EmojiStringAdapter::class)
    var username: String? = null,

    @SerializedName("number")
    var number: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("metadata")
    var metadata: JsonPrimitive? = null
    
) {

    companion object {

        /**
         * Returns the account held in CorePreferences, or null when the preferences hold none.
         */
        fun current(): FMAccount? {
            return CorePreferences.INSTANCE.account
        }

    }

    /**
     * Creates a new FMAccountManager for this account on each call, and the LiveData reports the
     * logout outcome as an FMResult with no payload.
     */
    fun logOut() : LiveData<FMResult<Void>> {
        return FMAccountManager(this).logout()
    }
}
