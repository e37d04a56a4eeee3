/*
 * Wraps a NotificationSubscription under the JSON key notification_subscription; the field stays
 * null when that key is absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class NotificationSubscriptionHolder(
    @SerializedName("notification_subscription") var notificationSubscription: NotificationSubscription? = null
)
