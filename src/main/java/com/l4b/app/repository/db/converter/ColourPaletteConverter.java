/*
 * Serializes one ColourPalette object, not a list, to Gson JSON text and reads it back. Null
 * passes through as null in both directions, and each call builds a fresh Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.ColourPalette;

import org.jetbrains.annotations.Nullable;

public final class ColourPaletteConverter {
    @Nullable
    public final String listToString(@Nullable ColourPalette colourPalette) {
        return colourPalette == null ? null : (new Gson()).toJson(colourPalette);
    }

    @Nullable
    public final ColourPalette stringToList(@Nullable String json) {
        return json == null ? null : (new Gson()).fromJson(json, ColourPalette.class);
    }
}
