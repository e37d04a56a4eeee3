/*
 * Converts a Location to Gson JSON text and back for a database column. Null passes through
 * unchanged in both directions.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Location;

import org.jetbrains.annotations.Nullable;

public final class LocationConverter {
    @Nullable
    public final String locationToString(@Nullable Location location) {
        // The anonymous TypeToken tells Gson the exact type to write and read. Each call creates a
        // new Gson.
        return location == null ? null : new Gson().toJson(location, (new TypeToken<Location>() {
        }).getType());
    }

    @Nullable
    public final Location stringToLocation(@Nullable String json) {
        return json == null ? null : (Location) (new Gson()).fromJson(json, (new TypeToken<Location>() {
        }).getType());
    }
}
