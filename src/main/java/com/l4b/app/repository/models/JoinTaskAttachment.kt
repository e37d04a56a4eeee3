/*
 * Links a task UUID to an attachment UUID for Gson, with a nullable id; every field defaults to
 * null.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class JoinTaskAttachment(
    @SerializedName(value = "id")
    var id: Int? = null,

    @SerializedName(value = "task_uuid")
    var taskUuid: String? = null,

    @SerializedName(value = "attachment_uuid")
    var attachmentUuid: String? = null,

    )
