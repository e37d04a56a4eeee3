/*
 * Gson model of a comment to send: its text, plus attachments that start as an empty mutable list.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class CommentPost (
        @SerializedName("comment")
        var comment: String? = null,
        @SerializedName("attachments")
        var attachments: MutableList<Attachment> = mutableListOf()
)
