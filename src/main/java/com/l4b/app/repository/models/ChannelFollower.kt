/*
 * Gson model of one channel follower record, where each property maps to a snake_case JSON key.
 * Dates, follower state and role are read through their own adapters rather than Gson's default
 * reflection, so their JSON form is set by those adapter classes. The record carries the
 * follower's channel and user ids, plus an optional nested User and a userName alongside userUuid.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelFollowerRoleAdapter
import com.l4b.app.repository.adapter.ChannelMemberStateAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelMemberState
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor and keys missing from
 * JSON keep these defaults; uuid becomes "" rather than null.
 */
data class ChannelFollower(

    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("created_at")
    @JsonAdapter(DateTypeAdapter::class)
    var createdAt: Date? = null,

    @SerializedName("updated_at")
    @JsonAdapter(DateTypeAdapter::class)
    var updatedAt: Date? = null,

    @SerializedName("channel_uuid")
    var channelUuid: String? = null,

    @SerializedName("user_uuid")
    var userUuid: String? = null,

    @SerializedName("channel_follower_state")
    @JsonAdapter(ChannelMemberStateAdapter::class)
    var channelFollowerState: ChannelMemberState? = null,

    @SerializedName("channel_follower_state_reason")
    var channelFollowerStateReason: String? = null,

    @SerializedName("role")
    @JsonAdapter(ChannelFollowerRoleAdapter::class)
    var role: ChannelFollowerRole? = null,

    @SerializedName("user_name")
    var userName: String? = null,

    @SerializedName("user")
    var user: User? = null

)
