/*
 * Per-content switches for comments, reactions and sharing, read from snake_case JSON keys; each
 * stays null when its key is missing.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ContentSetting(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("comments_enabled")
    var commentsEnabled: Boolean? = null,
    @SerializedName("reactions_enabled")
    var reactionsEnabled: Boolean? = null,
    @SerializedName("sharing_enabled")
    var sharingEnabled: Boolean? = null
)
