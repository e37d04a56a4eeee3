/*
 * Wraps the remote_settings JSON array; null when that key is missing.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class RemoteSettingsHolder(
    @SerializedName("remote_settings")
    var remoteSettings: List<RemoteSetting>? = null
)
