/*
 * Carries the token read from the JSON key "workspace_invite_token".
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class WorkspaceInviteToken(

        @SerializedName("workspace_invite_token")
        var workspaceInviteToken: String? = null,
)
