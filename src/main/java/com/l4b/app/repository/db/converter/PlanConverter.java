/*
 * Converts Plan to and from JSON with Gson, targeting the class directly. Null maps to null in
 * both directions, with a fresh Gson per call.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Plan;

import org.jetbrains.annotations.Nullable;

public final class PlanConverter {
    @Nullable
    public final Plan convert(@Nullable String value) {
        return value == null ? null : (new Gson()).fromJson(value, Plan.class);
    }

    @Nullable
    public final String convert(@Nullable Plan value) {
        return value == null ? null : (new Gson()).toJson(value);
    }
}
