/*
 * Converts FMRoomCreationStatus to the string from getValue() and back for Gson. Reading searches
 * the constants for one with equal text and yields null if none has it.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoomCreateStatusAdapter extends TypeAdapter<FMRoomCreationStatus> {
    @Nullable
    @Override
    public FMRoomCreationStatus read(@NotNull JsonReader reader) throws IOException {
        FMRoomCreationStatus roomCreationStatus = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // nextString throws on a JSON null or a non-scalar token before the search runs.
        String type = reader.nextString();

        // The first equal value wins, so declaration order decides any tie.
        for (FMRoomCreationStatus type1 : FMRoomCreationStatus.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                roomCreationStatus = type1;
                break;
            }
        }

        return  roomCreationStatus;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMRoomCreationStatus value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null becomes a JSON null.
        writer.value(value != null ? value.getValue() : null);
    }
}
