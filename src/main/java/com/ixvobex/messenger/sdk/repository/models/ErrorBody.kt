/*
 * Gson model for an error response with title, message, description and type strings, all optional
 * and defaulting to null.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("title")
    var title: String? = null,
    
    @SerializedName("message")
    var message: String? = null,
    
    @SerializedName("description")
    var description: String? = null,
    
    @SerializedName("type")
    var type: String? = null
)
