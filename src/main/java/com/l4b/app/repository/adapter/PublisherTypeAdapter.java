/*
 * Converts PublisherType constants to and from their string values for Gson. On read it picks the
 * first constant whose value equals the JSON string.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.PublisherType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PublisherTypeAdapter extends TypeAdapter<PublisherType> {

    @Override
    @Nullable
    public PublisherType read(@NotNull JsonReader reader) throws IOException {
        String role = reader.nextString();
        for (PublisherType publisherType : PublisherType.values()) {
            if (Objects.equals(publisherType.getValue(), role)) {
                return publisherType;
            }
        }

        // Unrecognised strings read as null, so fields of this type can be null after parsing.
        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable PublisherType publisherType) throws IOException {
        // A null constant is written as a JSON null value.
        writer.value(publisherType != null ? publisherType.getValue() : null);
    }
}
