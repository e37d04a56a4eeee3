/*
 * Wraps a list of NewUser entries under the JSON key "users".
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class UsersInvitePost(

        @SerializedName("users")
        var users: List<NewUser>? = null
)
