/*
 * Gson model of one call-log entry tied to a workspace; id and duration default to 0 rather than
 * null.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

data class CallLog(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("call_duration_in_seconds") var callDurationInSeconds: Int = 0,
    @JsonAdapter(DateTypeAdapter::class) @SerializedName("timestamp") var timestamp: Date? = null,
    @SerializedName("badge") var badge:Boolean? = null,
    @SerializedName("number") var number:String? = null,
    @SerializedName("workspace_uuid") var workspaceUuid: String? = null
)
