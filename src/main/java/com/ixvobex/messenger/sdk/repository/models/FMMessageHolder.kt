/*
 * Wraps one message under the JSON key "message"; it stays null unless one is supplied.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.google.gson.annotations.SerializedName

data class FMMessageHolder(@SerializedName("message") var message: FMMessage? = null)
