/*
 * Wraps one Workspace entity under the JSON key "workspace", null if missing.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.entity.Workspace

data class WorkspaceHolder (
    @SerializedName("workspace")
    var workspace: Workspace? = null
)
