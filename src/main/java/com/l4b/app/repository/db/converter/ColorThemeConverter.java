/*
 * Converts a ColorTheme to and from JSON with Gson. Neither method checks for null; the argument
 * goes straight to Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.ColorTheme;

import org.jetbrains.annotations.Nullable;

public final class ColorThemeConverter {
    @Nullable
    public final ColorTheme convert(@Nullable String json) {
        return (new Gson()).fromJson(json, ColorTheme.class);
    }

    @Nullable
    public final String convert(@Nullable ColorTheme theme) {
        return (new Gson()).toJson(theme);
    }
}
