/*
 * Gson model of a notification subscription: its uuid plus the type and uuid of the object
 * subscribed to, with the type read and written by NotificationSubscriptionObjectTypeAdapter.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.NotificationSubscriptionObjectTypeAdapter
import com.l4b.app.repository.constant.NotificationSubscriptionObjectType

/**
 * Every field is nullable and defaults to null.
 */
data class NotificationSubscription(
    @SerializedName("uuid") var uuid: String? = null,

    @JsonAdapter(NotificationSubscriptionObjectTypeAdapter::class)
    @SerializedName("subscription_object_type") var subscriptionObjectType: NotificationSubscriptionObjectType? = null,
    @SerializedName("subscription_object_uuid") var subscriptionObjectUuid: String? = null,
)
