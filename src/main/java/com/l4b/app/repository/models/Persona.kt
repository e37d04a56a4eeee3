/*
 * Holds a persona record for Gson, binding each property to a snake_case key. The two timestamps
 * are parsed by DateTypeAdapter. account_uuid is kept as a plain string, and attachments nest as
 * Attachment objects.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * Only uuid is non-null, and it defaults to an empty string. Since every parameter has a default,
 * Gson can use the generated no-argument constructor, so a missing uuid key keeps that default.
 */
data class Persona(
    @SerializedName(value = "uuid") var uuid: String = "",
    @SerializedName(value = "created_at") @JsonAdapter(DateTypeAdapter::class) var createdAt: Date? = null,
    @SerializedName(value = "updated_at") @JsonAdapter(DateTypeAdapter::class) var updatedAt: Date? = null,
    @SerializedName(value = "phone_number") var phoneNumber: String? = null,
    @SerializedName(value = "email_address") var emailAddress: String? = null,
    @SerializedName(value = "first_name") var firstName: String? = null,
    @SerializedName(value = "last_name") var lastName: String? = null,
    @SerializedName(value = "display_name") var displayName: String? = null,
    @SerializedName(value = "default") var default: Boolean? = null,
    @SerializedName(value = "show_contact_details") var showContactDetails: Boolean? = null,
    @SerializedName(value = "account_uuid") var accountUuid: String? = null,
    @SerializedName(value = "attachments") var attachments: MutableList<Attachment>? = null
)
