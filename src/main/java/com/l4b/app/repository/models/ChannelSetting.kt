package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelPostSettingAdapter
import com.l4b.app.repository.constant.ChannelPostSetting

/**
 * ChannelSetting model to define post setting of Channel.
 *
 * @property id Id of the setting
 * @property commentsEnabled Check if comments are enabled for the post in Channel or not
 * @property postValidation Check if post validation is enabled for post or not
 * @property postingEnabled Check if posting of content is enabled for the channel
 * @property publisherBrackets Add publication settings in Channel @see [ChannelPostSetting]
 * @property sharingEnabled Check if sharing of the contents is allowed or not
 */
data class ChannelSetting (
        @SerializedName("id")
        var id: Int? =null,

        @SerializedName("comments_enabled")
        var commentsEnabled: Boolean? = null,

        @SerializedName("post_validation")
        var postValidation: Boolean = false,

        @SerializedName("posting_enabled")
        var postingEnabled: Boolean = true,

        @SerializedName("publisher_bracket")
        @JsonAdapter(ChannelPostSettingAdapter::class)
        var publisherBrackets: ChannelPostSetting? = null,

        @SerializedName("sharing_enabled")
        var sharingEnabled: Boolean?= true
        )
