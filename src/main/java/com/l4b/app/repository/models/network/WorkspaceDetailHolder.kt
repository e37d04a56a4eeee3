/*
 * Wraps a WorkspaceDetail entity under the JSON key "workspace_details" for Gson; the field
 * defaults to null.
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.entity.WorkspaceDetail

data class WorkspaceDetailHolder(
        @SerializedName("workspace_details")
        var workspaceDetails: WorkspaceDetail? = null
)
