/*
 * Maps one remote setting from JSON: a uuid, creation and update dates parsed by DateTypeAdapter,
 * a RemoteSettingReference read through NotificationSettingReferenceAdapter, and a boolean value.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import com.l4b.app.repository.adapter.NotificationSettingReferenceAdapter
import com.l4b.app.repository.constant.RemoteSettingReference
import java.util.Date

data class RemoteSetting(
    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("created_at")
    @JsonAdapter(DateTypeAdapter::class)
    var createdAt: Date? = null,

    @SerializedName("updated_at")
    @JsonAdapter(DateTypeAdapter::class)
    var updatedAt: Date? = null,

    @SerializedName("reference")
    @JsonAdapter(NotificationSettingReferenceAdapter::class)
    var reference: RemoteSettingReference? = null,

    @SerializedName("value")
    var value: Boolean = true
)
