/*
 * Maps FMSystemMessageType constants to the strings Gson reads and writes, with getValue() as the
 * text on both sides. Text that no constant carries is read as null.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMSystemMessageType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMSystemMessageTypeAdapter extends TypeAdapter<FMSystemMessageType> {
    @Nullable
    @Override
    public FMSystemMessageType read(@NotNull JsonReader reader) throws IOException {
        FMSystemMessageType fmSystemMessageType = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Only string or number tokens are accepted; a JSON null throws.
        String type = reader.nextString();

        // Stops at the first constant whose value equals the text; the comparison tolerates null
        // values.
        for (FMSystemMessageType type1 : FMSystemMessageType.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                fmSystemMessageType = type1;
                break;
            }
        }

        return  fmSystemMessageType;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMSystemMessageType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writes JSON null when value is null.
        writer.value(value != null ? value.getValue() : null);
    }
}
