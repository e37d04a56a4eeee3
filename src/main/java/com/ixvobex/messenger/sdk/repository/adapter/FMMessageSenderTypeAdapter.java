/*
 * Gson adapter that writes FMMessageSenderType as its getValue() string. It reads such a string
 * back by comparing it with each constant's value until one matches.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMMessageSenderTypeAdapter extends TypeAdapter<FMMessageSenderType> {
    @Nullable
    @Override
    public FMMessageSenderType read(@NotNull JsonReader reader) throws IOException {
        FMMessageSenderType senderType = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Numbers are accepted as their text; a JSON null, object or array throws.
        String type = reader.nextString();

        for (FMMessageSenderType type1 : FMMessageSenderType.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                senderType = type1;
                break;
            }
        }

        // Null if the loop found no equal value, so callers must handle unknown sender types.
        return  senderType;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMMessageSenderType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input writes JSON null.
        writer.value(value != null ? value.getValue() : null);
    }
}
