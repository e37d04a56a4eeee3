/*
 * Holds one JSON record that may describe a channel, user, account, piece of content, comment,
 * reactions or location, filled in by Gson using the snake_case names in each @SerializedName.
 * Four fields are parsed by their own @JsonAdapter classes: reaction types, content type, content
 * state and content_created_at. The created_at and updated_at dates have no adapter, so they are
 * read with whatever Date handling the Gson instance itself provides.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ContentStateAdapter
import com.l4b.app.repository.adapter.ContentTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.ReactionTypesAdapter
import com.l4b.app.repository.constant.ContentState
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.ReactionType
import java.util.Date

/**
 * Every parameter is a nullable var that defaults to null, so Kotlin also generates a no-argument
 * constructor on the JVM, and any key missing from the JSON stays null. The property reactionType
 * is singular but reads the plural key reaction_types and holds a list.
 */
data class Data(
    @SerializedName("channel_uuid")
    var channelUuid: String? = null,
    @SerializedName("user_uuid")
    var userUuid: String? = null,
    @SerializedName("account_uuid")
    var accountUuid: String? = null,
    @SerializedName("reaction_types")
    @JsonAdapter(ReactionTypesAdapter::class)
    var reactionType: List<ReactionType>? = null,
    @SerializedName("reaction_count")
    var reactionCount: Int? = null,
    @SerializedName("comment_count")
    var commentCount: Int? = null,
    @SerializedName("content_created_at")
    @JsonAdapter(DateTypeAdapter::class)
    var contentCreatedAt: Date? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("created_at")
    var createdAt: Date? = null,
    @SerializedName("updated_at")
    var updatedAt: Date? = null,
    @SerializedName("content_type")
    @JsonAdapter(ContentTypeAdapter::class)
    var contentType: ContentType? = null,
    @SerializedName("content_state")
    @JsonAdapter(ContentStateAdapter::class)
    var contentState: ContentState? = null,
    @SerializedName("content_uuid")
    var contentUuid: String? = null,
    @SerializedName("channel_id")
    var channelId: String? = null,
    @SerializedName("comment_uuid")
    var commentUuid: String? = null,
    @SerializedName("reactions")
    var reactions: Reactions? = null,
    @SerializedName("location")
    var location: Location? = null,
    @SerializedName("role")
    var role: String? = null,
)
