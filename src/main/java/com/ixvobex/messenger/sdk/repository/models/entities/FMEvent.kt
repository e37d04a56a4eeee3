/*
 * Holds one event as Gson maps it from and to JSON, with each property tied to its wire key by
 * SerializedName. The timestamp, event name and sender type go through their own JsonAdapter
 * classes instead of default Gson conversion. The payload stays an untyped JsonObject for callers
 * to read by event name.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import com.ixvobex.messenger.sdk.repository.adapter.DateTypeAdapter
import com.ixvobex.messenger.sdk.repository.adapter.FMEventAdapter
import com.ixvobex.messenger.sdk.repository.adapter.FMSenderTypeAdapter
import com.ixvobex.messenger.sdk.repository.constant.FMEventName
import com.ixvobex.messenger.sdk.repository.constant.FMSenderType
import com.ixvobex.messenger.sdk.repository.models.ErrorBody
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Gson can
 * then keep code at 0 and senderType at SELF when those keys are missing from the JSON.
 */
data class FMEvent(
    @SerializedName("uuid") var eventId: String? = null,
    @SerializedName("data") var data: JsonObject? = null,
    @SerializedName("code") var code: Int = 0,
    @SerializedName("error") var error: ErrorBody? = null,
    @SerializedName("inserted_at") @JsonAdapter(value = DateTypeAdapter::class) var insertedAt: Date? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("event") @JsonAdapter(value = FMEventAdapter::class) var eventName: FMEventName? = null,
    @SerializedName("sender_type") @JsonAdapter(value = FMSenderTypeAdapter::class) var senderType: FMSenderType = FMSenderType.SELF,
    @SerializedName("request_id") var requestId: String? = null
)
