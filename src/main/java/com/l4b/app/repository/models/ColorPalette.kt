/*
 * Holds one colour palette record, read from JSON by Gson, with each Kotlin property bound to a
 * snake_case key through @SerializedName. Besides the two identifier strings, every property is a
 * nullable String that defaults to null, so a palette built in code or from partial JSON can leave
 * any colour unset. Code that reads these values must handle null for each colour on its own.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, which lets JSON keys that are missing keep these defaults: an empty string for
 * uuid and workspaceUuid, and null for every colour. Several property names differ from their
 * keys, for example "divider" maps to backgroundDivider and "highlight" to cellHighLight, so
 * search by key when matching JSON. Being a data class with var properties, equality and hashCode
 * cover all fields and change whenever a field is reassigned.
 */
data class ColorPalette(
    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("workspace_uuid")
    var workspaceUuid: String = "",

    @SerializedName("primary_default")
    var primary: String? = null,

    @SerializedName("primary_dark_colour")
    var primaryDark: String? = null,

    @SerializedName("primary_light_colour")
    var primaryLight: String? = null,

    @SerializedName("secondary_default")
    var secondary: String? = null,

    @SerializedName("secondary_dark_colour")
    var secondaryDark: String? = null,

    @SerializedName("secondary_light_colour")
    var secondaryLight: String? = null,

    @SerializedName("tertiary_colour")
    var tertiary: String? = null,

    @SerializedName("tertiary_dark_colour")
    var tertiaryDark: String? = null,

    @SerializedName("tertiary_light_colour")
    var tertiaryLight: String? = null,

    @SerializedName("background_primary")
    var backgroundPrimary: String? = null,

    @SerializedName("background_secondary")
    var backgroundSecondary: String? = null,

    @SerializedName("divider")
    var backgroundDivider: String? = null,

    @SerializedName("hairline")
    var hairlineColour: String? = null,

    @SerializedName("disabled")
    var disabledColour: String? = null,

    @SerializedName("off_white_colour")
    var offWhiteColour: String? = null,

    @SerializedName("icon_grey_colour")
    var iconGreyColour: String? = null,

    @SerializedName("text_primary_colour_on_primary_background_colour")
    var textPrimary: String? = null,

    @SerializedName("text_secondary_colour_on_primary_background_colour")
    var textSecondary: String? = null,

    @SerializedName("text_tertiary_colour_on_primary_background_colour")
    var textTertiary: String? = null,

    @SerializedName("primary_accent")
    var accentPrimary: String? = null,

    @SerializedName("secondary_accent")
    var accentSecondary: String? = null,

    @SerializedName("outgoing_bubble")
    var messageOutgoing: String? = null,

    @SerializedName("incoming_bubble")
    var messageIncoming: String? = null,

    @SerializedName("highlight")
    var cellHighLight: String? = null,

    @SerializedName("primary_heading")
    var primaryHeading: String? = null,

    @SerializedName("secondary_heading")
    var secondaryHeading: String? = null,

    @SerializedName("titles")
    var titlesColor: String? = null,

    @SerializedName("system_red")
    var systemRed: String? = null,

    @SerializedName("system_blue")
    var systemBlue: String? = null,

    @SerializedName("system_green")
    var systemGreen: String? = null,

    @SerializedName("system_heading")
    var systemHeading: String? = null,

    @SerializedName("hyperlink_incoming")
    var hyperlinkIncoming: String? = null,

    @SerializedName("hyperlink_outgoing")
    var hyperlinkOutgoing: String? = null
)
