/*
 * Holds one content item as parsed from and written to JSON with Gson, where each property's
 * @SerializedName gives its JSON key. Dates, content state, content type and publisher type go
 * through their named type adapters instead of Gson's default handling. Nested objects such as the
 * channel, reactions, comments, attachments, location, settings, user and task are parsed as their
 * own model classes. Every property is a mutable var, so parsed instances can be edited in place.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ContentStateAdapter
import com.l4b.app.repository.adapter.ContentTypeAdapter
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.PublisherTypeAdapter
import com.l4b.app.repository.constant.ContentState
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.PublisherType
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can build the object through it, leaving absent keys at their defaults, which is "" for uuid and
 * null for everything else. As a data class, equals, hashCode and copy cover all these properties,
 * nested lists included, so changing any var changes equality and hash. Note that comments holds
 * the count from "comment_count", while recentComments holds the actual Comment list.
 */
data class Content(
    @SerializedName("uuid") var uuid: String = "",
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("created_at")
    var createdAt: Date? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at")
    var updatedAt: Date? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("channel_uuid") var channelUuid: String? = null,
    @SerializedName("channel") var channelInfo: ChannelInfo? = null,
    @JsonAdapter(ContentStateAdapter::class)
    @SerializedName("content_state")
    var contentState: ContentState? = null,
    @SerializedName("content_state_reason") var contentStateReason: String? = null,
    @SerializedName("content_status") var contentStatus: String? = null,
    @SerializedName("deleted") var deleted: Boolean? = null,
    @SerializedName("description") var description: String? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("incident_date")
    var incidentDate: Date? = null,
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lng") var lng: Double? = null,
    @SerializedName("reference_number") var referenceNumber: String? = null,
    @SerializedName("sub_content_type") var subContentType: String? = null,
    @JsonAdapter(ContentTypeAdapter::class)
    @SerializedName("content_type")
    var contentType: ContentType? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("vehicle_registration") var vehicleRegistration: String? = null,
    @SerializedName("reactions") var reactions: Reactions? = null,
    @SerializedName("comment_count") var comments: Int? = null,
    @SerializedName("abuse_reports") var abuseReports: Int? = null,
    @SerializedName("owner") var owner: Boolean? = null,
    @SerializedName("following") var following: Boolean? = null,
    @SerializedName("abuse_reported") var abuseReported: Boolean? = null,
    @SerializedName("recent_comments") var recentComments: List<Comment>? = null,
    @SerializedName("userUuid") var userUuid: String? = null,
    @SerializedName("case_number") var caseNumber: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("expandable") var expandable: Boolean? = null,
    @SerializedName("html") var html: Boolean? = null,
    @SerializedName("should_fetch") var shouldFetch: Boolean? = null,
    @SerializedName("task_uuid") var taskUuid: String? = null,
    @JsonAdapter(PublisherTypeAdapter::class)
    @SerializedName("publisher_type")
    var publisherType: PublisherType? = null,
    @SerializedName("attachments") var attachments: List<Attachment>? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("content_setting") var contentSettings: ContentSetting? = null,
    @SerializedName("user") var user: User? = null,
    @SerializedName("task") var task: Task? = null

)
