/*
 * Converts a ColorPalette to and from JSON with Gson. Neither method checks for null; the argument
 * goes straight to Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.ColorPalette;

import org.jetbrains.annotations.Nullable;

public final class ColorPaletteConverter {
    @Nullable
    public final ColorPalette convert(@Nullable String json) {
        return (new Gson()).fromJson(json, ColorPalette.class);
    }

    @Nullable
    public final String convert(@Nullable ColorPalette palette) {
        return (new Gson()).toJson(palette);
    }
}
