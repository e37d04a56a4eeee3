/*
 * Wraps a ContentFollower under the JSON key content_follower for Gson parsing.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ContentFollowerHolder(
    @SerializedName("content_follower")
    var contentFollower: ContentFollower? = null
)
