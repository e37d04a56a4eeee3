/*
 * Wraps one user under the JSON key "user", null if absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class UserHolder(

    @SerializedName("user")
    var user: User? = null,
)
