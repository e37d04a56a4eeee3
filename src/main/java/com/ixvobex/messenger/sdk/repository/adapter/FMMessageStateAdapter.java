/*
 * Converts FMMessageState to and from JSON strings, using getValue() as the wire form both when
 * writing and when matching on read.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMMessageStateAdapter extends TypeAdapter<FMMessageState> {
    @Nullable
    @Override
    public FMMessageState read(@NotNull JsonReader reader) throws IOException {
        FMMessageState messageState = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Throws on a JSON null token rather than returning null.
        String type = reader.nextString();

        // Exact, null-safe comparison; the first equal value ends the search.
        for (FMMessageState type1 : FMMessageState.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                messageState = type1;
                break;
            }
        }

        // Remains null for a value no constant has.
        return  messageState;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMMessageState value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null state writes JSON null.
        writer.value(value != null ? value.getValue() : null);
    }
}
