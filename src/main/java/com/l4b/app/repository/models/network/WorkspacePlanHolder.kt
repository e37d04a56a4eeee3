/*
 * Wraps a WorkspacePlan under the JSON key "workspace_plan" for Gson; the field defaults to null.
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.WorkspacePlan

data class WorkspacePlanHolder(
        @SerializedName("workspace_plan")
        var workspacePlan: WorkspacePlan? = null
)
