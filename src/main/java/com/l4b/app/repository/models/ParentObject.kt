/*
 * Refers to a parent record by a type name, with id read from the JSON key uuid.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ParentObject(
    @SerializedName("type") var type: String? = null,
    @SerializedName(value = "uuid") var id: String? = null
)
