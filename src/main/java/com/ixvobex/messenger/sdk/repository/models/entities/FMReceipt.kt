/*
 * Gson maps a receipt's JSON uuid and domain_id keys onto these fields.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import com.google.gson.annotations.SerializedName

data class FMReceipt(
    @SerializedName("uuid")
    var receiptId: String = "",

    @SerializedName("domain_id")
    var domainId: String? = null,
)
