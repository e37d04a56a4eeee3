/*
 * Pairs a registration type with a string value under the JSON keys type and value.
 * RegisterWithTypeAdapter converts the type.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.RegisterWithTypeAdapter
import com.l4b.app.repository.constant.RegisterWithType

/**
 * Both fields are nullable and default to null.
 */
data class AuthenticateWith(
    @JsonAdapter(RegisterWithTypeAdapter::class)
    @SerializedName("type") var type: RegisterWithType? = null,
    @SerializedName("value") var value: String? = null
)
