/*
 * Invitation payload that names a user by phone_number or user_id and gives an optional role.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelFollowerRoleAdapter
import com.l4b.app.repository.constant.ChannelFollowerRole

/**
 * Every field defaults to null, and the role goes through ChannelFollowerRoleAdapter, as in
 * ChannelFollower.
 */
data class ChannelFollowerInvite(

    @SerializedName("phone_number")
    var phone_number: String? = null,

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("role")
    @JsonAdapter(ChannelFollowerRoleAdapter::class)
    var role: ChannelFollowerRole? = null,


)
