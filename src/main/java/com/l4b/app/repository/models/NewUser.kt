package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.UserRoleAdapter
import com.l4b.app.repository.constant.UserRole

/**
 * One person invited to the workspace (UsersInvitePost): reached by phone number or e-mail, with
 * the role they get on joining.
 */
data class NewUser(
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @JsonAdapter(UserRoleAdapter::class)
    @SerializedName("role")
    var role: UserRole? = null
)
