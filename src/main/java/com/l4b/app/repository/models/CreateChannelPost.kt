/*
 * Defines the body of a create-channel request, serialized by Gson with snake_case keys. Access
 * type, channel type and visibility are written and read through their own JsonAdapter classes
 * rather than Gson's default enum handling. A new post starts with access and channel type
 * UNKNOWN, visibility VISIBLE and an empty ChannelSetting, so these keys carry values unless a
 * caller sets them to null.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelAccessTypeAdapter
import com.l4b.app.repository.adapter.ChannelTypeAdapter
import com.l4b.app.repository.adapter.ChannelVisibilityTypeAdapter
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.ChannelVisibilityType

/**
 * Every property is a nullable var with a default, so a post can be built empty and filled in
 * field by field; description, title, uuid, attachments, legalCase and legalDeal start null.
 */
data class CreateChannelPost(
    @JsonAdapter(ChannelAccessTypeAdapter::class)
    @SerializedName("channel_access_type") var channelAccessType: ChannelAccessType? = ChannelAccessType.UNKNOWN,
    @JsonAdapter(ChannelTypeAdapter::class)
    @SerializedName("channel_type") var channelType: ChannelType? = ChannelType.UNKNOWN,
    @SerializedName("description") var description: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("channel_setting") var channelSetting: ChannelSetting? = ChannelSetting(),
    @SerializedName("attachments") var attachments: List<Attachment>? = null,
    @JsonAdapter(ChannelVisibilityTypeAdapter::class)
    @SerializedName("visibility_type") var visibilityType: ChannelVisibilityType? = ChannelVisibilityType.VISIBLE,
    @SerializedName("legal_case") var legalCase: ChannelLegalCase? = null,
    @SerializedName("legal_deal") var legalDeal: ChannelLegalDeal? = null
)
