/*
 * Gson model of an error response, with four optional text fields (title, message, description,
 * type) that each default to null.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("type")
    var type: String? = null,
)
