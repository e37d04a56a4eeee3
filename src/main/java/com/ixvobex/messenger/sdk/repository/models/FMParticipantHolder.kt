/*
 * Wraps one participant under the JSON key "participant"; it stays null unless one is supplied.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.google.gson.annotations.SerializedName

data class FMParticipantHolder(@SerializedName("participant") var participant: FMParticipant? = null)
