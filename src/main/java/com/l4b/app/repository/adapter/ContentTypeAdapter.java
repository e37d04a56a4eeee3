/*
 * Converts ContentType to and from its JSON string value, returning UNKNOWN rather than null when
 * the string is not recognized.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ContentType;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeAdapter extends TypeAdapter<ContentType> {

    @Override
    @NotNull
    public ContentType read(@NotNull JsonReader in) throws IOException {
        String s = in.nextString();
        ContentType[] values = ContentType.values();

        for (ContentType contentType : values) {
            // areEqual is the null-safe equals from the Kotlin runtime, so a constant with a null
            // value does not throw.
            if (Intrinsics.areEqual(contentType.getValue(), s)) {
                return contentType;
            }
        }

        // This matches the @NotNull on read.
        return ContentType.UNKNOWN;
    }

    @Override
    public void write(@NotNull JsonWriter out, @NotNull ContentType value) throws IOException {
        out.value(value.getValue());
    }
}
