/*
 * Wraps a Content object under the JSON key content, which stays null when absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ContentHolder(
    @SerializedName("content")
    var content: Content? = null
)
