/*
 * Keeps strings in Java-escaped form inside JSON: emoji and other non-ASCII text are written as
 * backslash-u hex escapes and unescaped back on read.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.apache.commons.text.StringEscapeUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiStringAdapter extends TypeAdapter<String> {
    @Override
    @Nullable
    public String read(@NotNull JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // JsonReader has already undone the JSON escaping; this call undoes the Java layer.
        return StringEscapeUtils.unescapeJava(reader.nextString());
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable String value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null stays null and is written as JSON null.
        writer.value(StringEscapeUtils.escapeJava(value));
    }
}
