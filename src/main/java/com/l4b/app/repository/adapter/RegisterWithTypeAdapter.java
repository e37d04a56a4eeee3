/*
 * Converts RegisterWithType constants to and from their string values for Gson. Read walks the
 * constants and returns the first whose value equals the JSON string, and write emits the value of
 * the given constant.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.RegisterWithType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegisterWithTypeAdapter extends TypeAdapter<RegisterWithType> {

    @Override
    @Nullable
    public RegisterWithType read(@NotNull JsonReader reader) throws IOException {
        String type = reader.nextString();
        for (RegisterWithType registerWithType : RegisterWithType.values()) {
            if (Objects.equals(registerWithType.getValue(), type)) {
                return registerWithType;
            }
        }

        // No match gives null rather than a default constant.
        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull RegisterWithType value) throws IOException {
        writer.value(value.getValue());
    }
}
