/*
 * Converts ParentObject to and from JSON with Gson, using the class as the target type. Null maps
 * to null both ways, and each call builds its own Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.ParentObject;

import org.jetbrains.annotations.Nullable;

public final class ParentObjectConverter {
    @Nullable
    public final ParentObject convert(@Nullable String value) {
        return value == null ? null : (new Gson()).fromJson(value, ParentObject.class);
    }

    @Nullable
    public final String convert(@Nullable ParentObject value) {
        return value == null ? null : (new Gson()).toJson(value);
    }
}
