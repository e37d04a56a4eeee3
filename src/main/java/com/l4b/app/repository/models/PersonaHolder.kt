/*
 * Gson model that wraps one optional persona under the JSON key persona.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class PersonaHolder(
    @SerializedName(value = "persona")
    var persona: Persona? = null
)
