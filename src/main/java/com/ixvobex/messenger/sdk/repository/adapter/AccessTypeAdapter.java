/*
 * Maps FMRoomAccessType to and from JSON strings for Gson, using each constant's getValue() text
 * in both directions.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTypeAdapter extends TypeAdapter<FMRoomAccessType> {
    @Nullable
    @Override
    public FMRoomAccessType read(@NotNull JsonReader reader) throws IOException {
        FMRoomAccessType fmTypeWhoCanAccess = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A JSON null or any other non-string token makes nextString throw before any matching.
        String typeWhoCanAccess = reader.nextString();

        // The first constant whose value equals the input wins; areEqual tolerates nulls.
        for (FMRoomAccessType accessType : FMRoomAccessType.values()) {
            if (Intrinsics.areEqual(accessType.getValue(), typeWhoCanAccess)) {
                fmTypeWhoCanAccess = accessType;
                break;
            }
        }

        // Unknown strings yield null rather than an error.
        return fmTypeWhoCanAccess;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMRoomAccessType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is written as JSON null.
        writer.value(value != null ? value.getValue() : null);
    }
}
