/*
 * Serializes FMAttachmentQualityType for Gson as the string from getValue(). It parses such
 * strings back by searching the enum's constants.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMAttachmentQualityTypeAdapter extends TypeAdapter<FMAttachmentQualityType> {
    @Nullable
    @Override
    public FMAttachmentQualityType read(@NotNull JsonReader reader) throws IOException {
        FMAttachmentQualityType qualityType = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A JSON null or a structural token throws; only string or number text reaches the search.
        String type = reader.nextString();

        // Comparison is exact, so differences in case or spacing find no constant.
        for (FMAttachmentQualityType type1 : FMAttachmentQualityType.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                qualityType = type1;
                break;
            }
        }

        // Null when nothing matched.
        return  qualityType;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMAttachmentQualityType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writes JSON null for a null value.
        writer.value(value != null ? value.getValue() : null);
    }
}
