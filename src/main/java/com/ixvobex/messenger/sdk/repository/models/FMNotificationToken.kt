/*
 * Holds one nullable token under the JSON key "push_token".
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class FMNotificationToken(@SerializedName("push_token") var token: String? = null)
