/*
 * Holds one channel as read from JSON by Gson, with each property tied to a snake_case key and,
 * for dates and enum-like values, to a named type adapter. Every constructor parameter has a
 * default, so fields absent from the input keep those defaults. The hand-written equals and
 * hashCode compare and mix all twenty properties, so two channels match only when every field
 * matches.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelAccessTypeAdapter
import com.l4b.app.repository.adapter.ChannelFollowerRoleAdapter
import com.l4b.app.repository.adapter.ChannelMemberStateAdapter
import com.l4b.app.repository.adapter.ChannelStateAdapter
import com.l4b.app.repository.adapter.ChannelTypeAdapter
import com.l4b.app.repository.adapter.ChannelVisibilityTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ChannelState
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.ChannelVisibilityType
import java.util.Date

/**
 * Properties are mutable, so changing any of them while an instance is a key in a hash-based map
 * or set changes its hash. Note that lastContentUpdatedAt is filled from the key
 * last_content_created_at.
 */
data class Channel(

        @SerializedName("uuid")
        var uuid: String = "",

        @SerializedName("created_at")
        @JsonAdapter(DateTypeAdapter::class)
        var createdAt: Date? = null,

        @SerializedName("updated_at")
        @JsonAdapter(DateTypeAdapter::class)
        var updatedAt: Date? = null,

        @SerializedName("channel_access_type")
        @JsonAdapter(ChannelAccessTypeAdapter::class)
        var channelAccessType: ChannelAccessType? = ChannelAccessType.UNKNOWN,

        @SerializedName("channel_follower_state")
        @JsonAdapter(ChannelMemberStateAdapter::class)
        var channelMemberState: ChannelMemberState? = ChannelMemberState.NOT_FOLLOWING,

        @SerializedName("channel_state")
        @JsonAdapter(ChannelStateAdapter::class)
        var channelState: ChannelState? = ChannelState.UNKNOWN,

        @SerializedName("channel_type")
        @JsonAdapter(ChannelTypeAdapter::class)
        var channelType: ChannelType? = ChannelType.UNKNOWN,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("active")
        var active: Boolean? = null,

        @SerializedName("channel_setting")
        var channelSetting: ChannelSetting? = null,

        @SerializedName("attachments")
        var attachments: List<Attachment>? = null,

        @SerializedName("should_fetch")
        var shouldFetch: Boolean = false,

        @SerializedName("visibility_type")
        @JsonAdapter(ChannelVisibilityTypeAdapter::class)
        var visibilityType: ChannelVisibilityType? = null,

        @SerializedName("role")
        @JsonAdapter(ChannelFollowerRoleAdapter::class)
        var role: ChannelFollowerRole? = null,

        @SerializedName("legal_case")
        var legalCase: ChannelLegalCase? = null,

        @SerializedName("legal_deal")
        var legalDeal: ChannelLegalDeal? = null,

        @SerializedName("last_content_created_at")
        @JsonAdapter(DateTypeAdapter::class)
        var lastContentUpdatedAt: Date? = null,

        @SerializedName("badge_count")
        var badgeCount: Int = 0,

        @SerializedName("fetched_at")
        var fetchedAt: Date? = null
) {

    // Any property added to the constructor must be added both here and in hashCode, or equal
    // objects could hash differently.
    override fun equals(other: Any?): Boolean {
        // Identical references are equal without checking any field.
        if (this === other) return true

        // A null or a value of any other type fails the safe cast and yields false.
        val channel = other as? Channel ?: return false

        // Each == is null-safe, so two nulls count as equal. Dates match on their millisecond
        // time, and attachment lists match element by element in order.
        return uuid == channel.uuid &&
               createdAt == channel.createdAt &&
               updatedAt == channel.updatedAt &&
               channelAccessType == channel.channelAccessType &&
               channelMemberState == channel.channelMemberState &&
               channelState == channel.channelState &&
               channelType == channel.channelType &&
               description == channel.description &&
               title == channel.title &&
               active == channel.active &&
               channelSetting == channel.channelSetting &&
               attachments == channel.attachments &&
               shouldFetch == channel.shouldFetch &&
               visibilityType == channel.visibilityType &&
               role == channel.role &&
               legalCase == channel.legalCase &&
               legalDeal == channel.legalDeal &&
               lastContentUpdatedAt == channel.lastContentUpdatedAt &&
               badgeCount == channel.badgeCount &&
               fetchedAt == channel.fetchedAt
    }

    override fun hashCode(): Int {
        // uuid is non-null, so it seeds the hash directly. Example: if every other field is null,
        // false or 0, each later step only multiplies by 31, giving uuid.hashCode() times 31 to
        // the 19th power, wrapped to 32 bits.
        var result = uuid.hashCode()
        // A null field adds 0, matching equals, where two nulls are equal.
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (channelAccessType?.hashCode() ?: 0)
        result = 31 * result + (channelMemberState?.hashCode() ?: 0)
        result = 31 * result + (channelState?.hashCode() ?: 0)
        result = 31 * result + (channelType?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (channelSetting?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        // The Boolean is mapped to 1 or 0 by hand, which still gives equal channels equal hashes.
        result = 31 * result + (if (shouldFetch) 1 else 0)
        result = 31 * result + (visibilityType?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (legalCase?.hashCode() ?: 0)
        result = 31 * result + (legalDeal?.hashCode() ?: 0)
        result = 31 * result + (lastContentUpdatedAt?.hashCode() ?: 0)
        // An Int's hash is the value itself, so badgeCount 5 adds exactly 5 after the multiply.
        result = 31 * result + (badgeCount.hashCode())
        result = 31 * result + (fetchedAt?.hashCode() ?: 0)
        // Overflow in the repeated multiply-and-add wraps silently. Only consistency with equals
        // matters, not the sign or size of the result.
        return result
    }

}
