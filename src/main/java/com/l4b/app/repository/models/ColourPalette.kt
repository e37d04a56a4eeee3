/*
 * Holds a colour palette as Gson reads it from JSON, mapping each snake_case key to a camelCase
 * property and parsing the two timestamps through DateTypeAdapter. Every property is nullable with
 * a null default, so a key missing from the payload leaves that property null rather than failing.
 * Colours are kept as raw strings, with no parsing or checking here.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * One property differs from the rest: secondaryTextColour is written under the camelCase key
 * "secondaryTextColour", but on reading Gson also accepts "secondary_text_colour". Serialising a
 * palette therefore does not round-trip to the snake_case form.
 */
data class ColourPalette(

    @SerializedName("id") var id: Int? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("created_at") var createdAt: Date? = null,
    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at") var updatedAt: Date? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("divider_colour") var dividerColour: String? = null,
    @SerializedName("primary_colour") var primaryColour: String? = null,
    @SerializedName("primary_dark_colour") var primaryDarkColour: String? = null,
    @SerializedName("primary_light_colour") var primaryLightColour: String? = null,
    @SerializedName("primary_text_colour") var primaryTextColour: String? = null,
    @SerializedName("secondary_colour") var secondaryColour: String? = null,
    @SerializedName("secondary_dark_colour") var secondaryDarkColour: String? = null,
    @SerializedName("secondary_light_colour") var secondaryLightColour: String? = null,
    @SerializedName(value = "secondaryTextColour", alternate = ["secondary_text_colour"]) var secondaryTextColour: String? = null,
    @SerializedName("text_on_primary") var textOnPrimary: String? = null,
    @SerializedName("text_on_secondary") var textOnSecondary: String? = null

)
