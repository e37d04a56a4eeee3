/*
 * Gson-mapped plan record for a workspace, holding user and storage counts with their limits, the
 * plan, the next payment and two dates. The dates are read and written through DateTypeAdapter
 * rather than Gson's default date handling.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; Gson can
 * create instances with it, leaving uuid empty and the other fields null when their keys are
 * missing.
 */
data class WorkspacePlan(

    @SerializedName("uuid") var uuid: String = "",
    @SerializedName("workspace_uuid") var workspaceUuid: String? = null,
    @SerializedName("user_limit") var userLimit: Int? = null,
    @JsonAdapter(DateTypeAdapter::class) @SerializedName("data_limit_date")
    var dataLimitDate: Date? = null,
    @SerializedName("plan") var plan: Plan? = null,
    @SerializedName("storage_bytes_used") var storageBytesUsed: Long? = null,
    @SerializedName("total_storage_bytes") var totalStorageBytesUsed: Long? = null,
    @SerializedName("user_count") var userCount: Int? = null,
    @SerializedName("next_payment") var nextPayment: NextPayment? = null,
    @JsonAdapter(DateTypeAdapter::class) @SerializedName("cancel_at")
    var cancelAt: Date? = null

)
