package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Action;

import org.jetbrains.annotations.NotNull;

import unnamed.nb2;

public final class ActionConverter {
    /**
     * Parameters are declared non-null. Unlike the nullable JSON converters here, there is no null
     * short-circuit, and a new Gson is built per call.
     */
    @NotNull
    public final String objectToString(@NotNull Action action) {
        nb2.d(action, "value");
        String json = new Gson().toJson(action, Action.class);
        nb2.a((Object) json, "Gson().toJson(value, Action::class.java)");
        return json;
    }

    @NotNull
    public final Action stringToObject(@NotNull String str) {
        nb2.d(str, "json");
        Object fromJson = new Gson().fromJson(str, Action.class);
        nb2.a(fromJson, "Gson().fromJson(json, Action::class.java)");
        return (Action) fromJson;
    }
}
