/*
 * Holds an organization record as Gson reads and writes it. Each property is bound to a snake_case
 * JSON key. The created_at and updated_at timestamps are converted by DateTypeAdapter, and
 * organization_type is converted by OrganizationTypeAdapter. Attachments nest as a list of
 * Attachment objects.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.OrganizationTypeAdapter
import com.l4b.app.repository.constant.OrganizationType
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can build an
 * instance with it, which leaves any key missing from the JSON as null.
 */
data class Organization(
    @SerializedName(value = "id") var id: Int? = null,
    @SerializedName(value = "uuid") var uuid: String? = null,
    @SerializedName(value = "created_at") @JsonAdapter(DateTypeAdapter::class) var createdAt: Date? = null,
    @SerializedName(value = "updated_at") @JsonAdapter(DateTypeAdapter::class) var updatedAt: Date? = null,
    @SerializedName(value = "name") var name: String? = null,
    @SerializedName(value = "description") var description: String? = null,
    @SerializedName(value = "phone_number") var phoneNumber: String? = null,
    @SerializedName(value = "email_address") var emailAddress: String? = null,
    @SerializedName(value = "deleted") var deleted: Boolean? = null,
    @SerializedName(value = "organization_type") @JsonAdapter(OrganizationTypeAdapter::class) var organizationType: OrganizationType? = null,
    @SerializedName(value = "attachments") var attachments: MutableList<Attachment>? = null
)
