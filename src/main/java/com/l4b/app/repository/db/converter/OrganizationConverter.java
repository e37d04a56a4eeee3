/*
 * Serializes an Organization to Gson JSON text and rebuilds it. Both methods are annotated
 * non-null and do no null checks of their own.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Organization;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class OrganizationConverter {
    @NotNull
    public final String objectToString(@NotNull Organization value) {
        // The anonymous TypeToken supplies Organization as the runtime type, and a new Gson is
        // created for each call.
        Type type = (new TypeToken<Organization>() {
        }).getType();
        return (new Gson()).toJson(value, type);
    }

    @NotNull
    public final Organization stringToObject(@NotNull String json) {
        Type type = (new TypeToken<Organization>() {
        }).getType();
        // fromJson returns an Object, which is cast to Organization before returning.
        Object organization = (new Gson()).fromJson(json, type);
        return (Organization)organization;
    }
}
