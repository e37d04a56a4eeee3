package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * The next payment of a workspace plan (WorkspacePlan.nextPayment), stored as JSON by
 * NextPaymentConverter.
 */
data class NextPayment(
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("date")
    var date: Date? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("currency")
    var currency: String? = null
)
