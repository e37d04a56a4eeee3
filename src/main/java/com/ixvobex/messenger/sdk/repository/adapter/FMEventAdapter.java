/*
 * Bridges FMEventName and its JSON text for Gson: write emits getValue(), and read looks up the
 * constant whose getValue() equals the string read.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMEventName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMEventAdapter extends TypeAdapter<FMEventName> {
    @Nullable
    @Override
    public FMEventName read(@NotNull JsonReader reader) throws IOException {
        FMEventName eventName = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A JSON null here throws instead of producing a null event name.
        String type = reader.nextString();

        // If two constants shared a value, the earlier one in declaration order would be returned.
        for (FMEventName type1 : FMEventName.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                eventName = type1;
                break;
            }
        }

        // Unmatched names come back as null.
        return  eventName;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMEventName value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        writer.value(value != null ? value.getValue() : null);
    }
}
