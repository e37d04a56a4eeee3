/*
 * Describes a workspace as Gson maps it from JSON, with uuid defaulting to an empty string rather
 * than null.
 */
package com.l4b.app.repository.models.entity

import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.ColorTheme

/**
 * newIndication has no SerializedName, so Gson reads and writes it under its own property name.
 */
data class Workspace(
    @SerializedName("uuid") var uuid: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("attachments") var attachments: List<Attachment>? = null,
    @SerializedName("fm_domain_id") var fmDomainId: String? = null,
    @SerializedName("default_theme") var colorTheme: ColorTheme? = null,
    var newIndication: Boolean? = false
)
