/*
 * Gson model of a legal deal tied to a channel, with the company division, its responsibility, the
 * responsible user and the parties involved.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON value key maps to dealValue and stays a String beside its currency; like the case
 * model, this one reuses LegalParty for its parties.
 */
data class ChannelLegalDeal(
    @SerializedName("company_division")
    var companyDivision: String? = null,

    @SerializedName("value")
    var dealValue: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("channel_uuid")
    var channelUuid: String? = null,

    @SerializedName("division_responsibility")
    var divisionResponsibility: String? = null,

    @SerializedName("responsible_user_uuid")
    var responsibleUserUuid: String? = null,

    @SerializedName("legal_parties")
    var legalParties: List<LegalParty>? = null
)
