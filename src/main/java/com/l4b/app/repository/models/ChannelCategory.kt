/*
 * Holds a channel category read from JSON by Gson, binding each property to a snake_case key; the
 * two timestamps and the category type go through their own type adapters.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ChannelCategoryTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.constant.ChannelCategoryType
import java.util.ArrayList
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these defaults, for example an empty channel list and order 0.
 */
data class ChannelCategory(
    @SerializedName("uuid")
    var uuid: String = "",

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("created_at")
    var createdAt: Date? = null,

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at")
    var updatedAt: Date? = null,

    @JsonAdapter(ChannelCategoryTypeAdapter::class)
    @SerializedName("category_type")
    var categoryType : ChannelCategoryType = ChannelCategoryType.UNKNOWN,

    @SerializedName("channel_tags")
    var channelTags: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("location_required")
    var locationRequired: Boolean = false,

    @SerializedName("order")
    var order : Int = 0,

    @SerializedName("searchable")
    var searchable : Boolean = false,

    @SerializedName("channels")
    var channels: List<Channel>? = ArrayList()
)
