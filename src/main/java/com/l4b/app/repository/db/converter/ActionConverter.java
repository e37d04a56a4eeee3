/*
 * Converts an Action to and from its JSON text with a new Gson for each call. Both directions
 * check their input and their output with Kotlin intrinsics, so neither method accepts or returns
 * null.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Action;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ActionConverter {
    @NotNull
    public final String objectToString(@NotNull Action action) {
        Intrinsics.checkParameterIsNotNull(action, "value");
        String json = new Gson().toJson(action, Action.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "Gson().toJson(value, Action::class.java)");
        return json;
    }

    @NotNull
    public final Action stringToObject(@NotNull String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        // The JSON text "null" makes Gson return null, which the check below turns into an
        // exception.
        Object fromJson = new Gson().fromJson(json, Action.class);
        Intrinsics.checkExpressionValueIsNotNull(fromJson, "Gson().fromJson(json, Action::class.java)");
        return (Action) fromJson;
    }
}
