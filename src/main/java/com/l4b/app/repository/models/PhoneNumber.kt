/*
 * Gson model mapping the JSON key phone_number to a nullable number string.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
    @SerializedName(value = "phone_number")
    var number: String? = null
)
