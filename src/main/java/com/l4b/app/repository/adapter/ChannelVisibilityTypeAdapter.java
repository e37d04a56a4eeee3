/*
 * Converts ChannelVisibilityType to and from the JSON string given by getValue(), reading null
 * when the string matches none.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelVisibilityType;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelVisibilityTypeAdapter extends TypeAdapter<ChannelVisibilityType> {

    @Override
    @Nullable
    public ChannelVisibilityType read(@NotNull JsonReader reader) throws IOException {
        String s = reader.nextString();

        ChannelVisibilityType[] values = ChannelVisibilityType.values();

        for (ChannelVisibilityType visibilityType : values) {
            // Null-safe comparison: areEqual returns true only when both are null or the first
            // equals the second.
            if (Intrinsics.areEqual(visibilityType.getValue(), s)) {
                return visibilityType;
            }
        }

        // Unmatched text gives null, as the @Nullable on read allows, rather than a fallback
        // constant.
        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull ChannelVisibilityType value) throws IOException {
        writer.value(value.getValue());
    }
}
