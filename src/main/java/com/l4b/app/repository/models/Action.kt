/*
 * Describes one action as JSON: which model it targets, that model's uuid, the action type and a
 * Data payload.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.ActionModelAdapter
import com.l4b.app.repository.adapter.ActionTypeAdapter
import com.l4b.app.repository.constant.ActionModel
import com.l4b.app.repository.constant.ActionType

/**
 * Gson converts model and type through ActionModelAdapter and ActionTypeAdapter rather than its
 * default handling; every field is nullable and defaults to null.
 */
data class Action(
        @SerializedName("model")
        @JsonAdapter(ActionModelAdapter::class)
        var model: ActionModel? = null, @SerializedName("model_uuid")
        var modelUuid: String? = null, @SerializedName("type")
        @JsonAdapter(ActionTypeAdapter::class)
        var type: ActionType? = null, @SerializedName("data")
        var data: Data? = null
)
