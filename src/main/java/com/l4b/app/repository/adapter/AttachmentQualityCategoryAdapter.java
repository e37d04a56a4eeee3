/*
 * Serializes AttachmentQualityCategory as its getValue() string and parses it back, returning
 * UNKNOWN instead of null when the text matches no constant.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.AttachmentQualityCategory;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentQualityCategoryAdapter extends TypeAdapter<AttachmentQualityCategory> {
    @Override
    @NotNull
    public AttachmentQualityCategory read(@NotNull JsonReader in) throws IOException {
        // The token must be a string or number; for JSON null or any other token nextString throws
        // IllegalStateException before the lookup starts.
        String s = in.nextString();
        AttachmentQualityCategory[] categories = AttachmentQualityCategory.values();

        for (AttachmentQualityCategory attachmentQualityCategory : categories) {
            if (Intrinsics.areEqual(attachmentQualityCategory.getValue(), s)) {
                return attachmentQualityCategory;
            }
        }
        // This fallback keeps read consistent with its @NotNull return.
        return AttachmentQualityCategory.UNKNOWN;
    }

    @Override
    public void write(@NotNull JsonWriter out, @NotNull AttachmentQualityCategory value) throws IOException {
        out.value(value.getValue());
    }
}
