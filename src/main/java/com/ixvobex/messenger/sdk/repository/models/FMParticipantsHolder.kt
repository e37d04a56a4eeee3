/*
 * Gson model wrapping an FMParticipant list under the JSON key "participants", empty by default.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.google.gson.annotations.SerializedName

data class FMParticipantsHolder(
    @SerializedName("participants")
    var participants: List<FMParticipant> = listOf(),
)
