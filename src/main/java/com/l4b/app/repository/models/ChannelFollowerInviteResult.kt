/*
 * Gson-mapped response that holds the invited users under the users key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ChannelFollowerInviteResult(
    @SerializedName("users") var users: List<ChannelFollowerInvite>? = null
)
