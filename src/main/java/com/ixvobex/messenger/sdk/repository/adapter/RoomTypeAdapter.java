/*
 * Turns FMRoomType into its getValue() string for Gson and back, looking up the constant whose
 * value equals the string read.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoomTypeAdapter extends TypeAdapter<FMRoomType> {
    @Nullable
    @Override
    public FMRoomType read(@NotNull JsonReader reader) throws IOException {
        FMRoomType roomType = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A JSON null, object or array throws; a number is taken as its text.
        String type = reader.nextString();

        // The comparison is exact and null-safe, and the loop returns the first constant with the
        // same value.
        for (FMRoomType type1 : FMRoomType.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                roomType = type1;
                break;
            }
        }

        // Unknown room types read as null.
        return  roomType;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMRoomType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        writer.value(value != null ? value.getValue() : null);
    }
}
