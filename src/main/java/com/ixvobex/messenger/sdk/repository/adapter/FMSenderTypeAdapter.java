/*
 * Serializes FMSenderType to its getValue() string for Gson. It deserializes by finding the
 * constant with an equal string.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMSenderType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMSenderTypeAdapter extends TypeAdapter<FMSenderType> {
    @Nullable
    @Override
    public FMSenderType read(@NotNull JsonReader reader) throws IOException {
        FMSenderType senderType = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A JSON null here throws an exception instead of yielding null.
        String type = reader.nextString();

        // Matching is exact and case-sensitive; the loop breaks at the first hit.
        for (FMSenderType type1 : FMSenderType.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                senderType = type1;
                break;
            }
        }

        // No hit leaves null.
        return  senderType;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMSenderType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null writes a JSON null literal.
        writer.value(value != null ? value.getValue() : null);
    }
}
