/*
 * Gson wrapper holding one Comment under the JSON key "comment", left null when that key is
 * absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class CommentHolder (
        @SerializedName("comment")
        var comment: Comment? = null
)
