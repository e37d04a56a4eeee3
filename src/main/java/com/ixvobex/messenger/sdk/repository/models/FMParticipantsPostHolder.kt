/*
 * Has the same JSON shape as FMParticipantsHolder: an FMParticipant list keyed "participants",
 * empty by default.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.google.gson.annotations.SerializedName

data class FMParticipantsPostHolder(
    @SerializedName("participants")
    var participants: List<FMParticipant> = listOf(),
)
