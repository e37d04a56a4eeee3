/*
 * Gson envelope for posting a comment, pairing the CommentPost body with the target content id and
 * a parent object, each under its snake_case JSON key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class CommentPostHolder (
        @SerializedName("content_id")
        var contentId: String? = null,
        @SerializedName("comment")
        var comment: CommentPost? = null,
        @SerializedName("parent_object")
        var parentObject: ParentObject? = null
)
