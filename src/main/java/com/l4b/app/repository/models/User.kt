/*
 * Describes a user record exchanged as JSON through Gson. Each property is bound to a snake_case
 * key by @SerializedName. The date, role and action fields are converted by their own type
 * adapters instead of Gson's default handling. A user can carry its nested persona and group list
 * alongside plain uuid references such as personaUuid and workspaceUuid.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.UserActionAdapter
import com.l4b.app.repository.adapter.UserRoleAdapter
import com.l4b.app.repository.constant.UserAction
import com.l4b.app.repository.constant.UserRole
import java.util.Date

/**
 * Every property has a default, so the class can be built with no arguments. A JSON object that
 * lacks a key keeps that default: userUuid stays empty and deleted stays true unless the payload
 * sets them.
 */
data class User(

        @SerializedName("uuid")
        var userUuid: String = "",

        @SerializedName("created_at")
        @JsonAdapter(DateTypeAdapter::class)
        var createdAt: Date? = null,

        @SerializedName("updated_at")
        @JsonAdapter(DateTypeAdapter::class)
        var updatedAt: Date? = null,

        @SerializedName("country")
        var country: String? = null,

        @SerializedName("role")
        @JsonAdapter(UserRoleAdapter::class)
        var role: UserRole? = null,

        @SerializedName("active")
        var active: Boolean? = null,

        @SerializedName("invite_number")
        var invitedNumber: String? = null,

        @SerializedName("invite_email")
        var email: String? = null,

        @SerializedName("deleted")
        var deleted: Boolean = true,

        @SerializedName("display_name")
        var displayName: String? = null,

        @SerializedName("zaark_user_number")
        var zaarkUserNumber: String? = null,

        @SerializedName("persona_uuid")
        var personaUuid: String? = null,

        @SerializedName("persona")
        var persona: Persona? = null,

        @SerializedName("action")
        @JsonAdapter(UserActionAdapter::class)
        var action: UserAction? = null,

        @SerializedName("groups")
        var groups: List<Group>? = null,

        @SerializedName("workspace_uuid")
        var workspaceUuid: String? = null,
)
