/*
 * Body carrying an FCM token as "fcm_token", a non-null String that defaults to empty.
 */
package com.l4b.app.repository.models.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LogOutPost(
        @SerializedName("fcm_token")
        var fcmToken: String = ""
) : Serializable
