/*
 * Groups a workspace's token, theme palette, plan and user as Gson maps them from JSON, keyed by
 * workspaceUuid.
 */
package com.l4b.app.repository.models.entity

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.ColorPalette
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.WorkspacePlan

/**
 * Unlike the snake_case keys beside it, workspaceUuid is camelCase in JSON, and the theme key
 * fills colorPalette.
 */
data class WorkspaceDetail(
    @SerializedName("workspaceUuid") var workspaceUuid: String = "",
    @SerializedName("workspace_token") var workspaceToken: String? = null,
    @SerializedName("theme") var colorPalette: ColorPalette? = null,
    @SerializedName("user_uuid") var userUuid: String? = null,
    @SerializedName("workspace_plan") var workspacePlan: WorkspacePlan? = null,
    @SerializedName("user") var user: User? = null
)
