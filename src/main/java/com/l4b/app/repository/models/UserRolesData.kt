/*
 * Holds one role entry: display name, description and the role constant it references.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.UserRoleAdapter
import com.l4b.app.repository.constant.UserRole

/**
 * Only name lacks a default; the reference key becomes UserRole via UserRoleAdapter.
 */
data class UserRolesData(

        @SerializedName("name")
        var name: String,

        @SerializedName("description")
        var description: String? = "",

        @SerializedName("reference")
        @JsonAdapter(UserRoleAdapter::class)
        var userRole: UserRole? = null
)
