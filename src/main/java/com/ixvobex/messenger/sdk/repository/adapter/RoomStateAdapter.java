/*
 * Gson adapter that stores FMRoomState as its getValue() string and rebuilds the constant on read
 * by exact string comparison over the constants.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomState;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoomStateAdapter extends TypeAdapter<FMRoomState> {
    @Nullable
    @Override
    public FMRoomState read(@NotNull JsonReader reader) throws IOException {
        FMRoomState roomState = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A JSON null token throws here; numbers are read as their text.
        String type = reader.nextString();

        // Breaks at the first match.
        for (FMRoomState type1 : FMRoomState.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                roomState = type1;
                break;
            }
        }

        // Null when the string matches no constant.
        return  roomState;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMRoomState value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null state writes JSON null.
        writer.value(value != null ? value.getValue() : null);
    }
}
