package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Color theme model will define the format of a color theme
 *
 * @property colorPalette Color palette of the theme
 * @property description Description associated with the color theme
 * @property title Title of the color theme
 * @property uuid Identifier associated with the color theme
 *
 */
data class ColorTheme(

        @SerializedName("uuid")
        var uuid: String = "",

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("colour_palette")
        var colorPalette: ColorPalette? = null
)
