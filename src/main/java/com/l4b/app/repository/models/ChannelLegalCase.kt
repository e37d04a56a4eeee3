/*
 * Gson model of a legal case tied to a channel by its uuid, with the court, the responsible user
 * and the parties involved.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON value key maps to materiality and is kept as a String next to its currency, so no
 * amount is parsed here.
 */
data class ChannelLegalCase(
    @SerializedName("case_number")
    var caseNumber: String? = null,

    @SerializedName("value")
    var materiality: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("channel_uuid")
    var channelUuid: String? = null,

    @SerializedName("court_name")
    var courtName: String? = null,

    @SerializedName("responsible_user_uuid")
    var responsibleUserUuid: String? = null,

    @SerializedName("legal_parties")
    var legalParties: List<LegalParty>? = null

)
