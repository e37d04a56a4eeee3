/*
 * Request body that nests an FCM token object under the fcm_token key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class FCMPost(
    @SerializedName("fcm_token")
    var fcmToken: FCMToken? = null
)
