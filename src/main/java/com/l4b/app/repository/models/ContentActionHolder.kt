/*
 * Gson wrapper holding one ContentAction under the JSON key "content_action".
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ContentActionHolder (
        @SerializedName("content_action")
        var contentAction: ContentAction? = null
)
