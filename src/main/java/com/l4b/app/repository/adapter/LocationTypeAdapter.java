/*
 * Converts LocationType to and from its getValue() string in JSON, reading null when no constant
 * matches.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.LocationType;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTypeAdapter extends TypeAdapter<LocationType> {

    @Override
    @Nullable
    public LocationType read(@NotNull JsonReader reader) throws IOException {
        String s = reader.nextString();
        LocationType[] actionArray = LocationType.values();

        for (LocationType action: actionArray) {
            // areEqual tolerates a null getValue(), so such a constant is skipped instead of
            // throwing; the first equal constant wins.
            if (Intrinsics.areEqual(action.getValue(), s)) {
                return action;
            }
        }

        // Null, allowed by the @Nullable on read, rather than a fallback constant.
        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull LocationType value) throws IOException {
        writer.value(value.getValue());
    }
}
