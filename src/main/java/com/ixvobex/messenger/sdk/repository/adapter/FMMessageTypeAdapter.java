/*
 * Lets Gson store FMMessageType as plain text: write outputs getValue(), and read scans the
 * constants for the same text.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMMessageTypeAdapter extends TypeAdapter<FMMessageType> {
    @Nullable
    @Override
    public FMMessageType read(@NotNull JsonReader reader) throws IOException {
        FMMessageType fmMessageType = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // nextString throws for a JSON null, object or array, and returns a number token as its
        // text.
        String type = reader.nextString();

        // At worst this is one full pass over values(), stopping at the first equal value.
        for (FMMessageType type1 : FMMessageType.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                fmMessageType = type1;
                break;
            }
        }

        // Unrecognized types map to null.
        return  fmMessageType;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMMessageType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        writer.value(value != null ? value.getValue() : null);
    }
}
