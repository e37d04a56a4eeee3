/*
 * Converts UserAction constants to and from their string values for Gson. Read takes the first
 * constant whose value equals the JSON string, and write emits the given constant's value.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.UserAction;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserActionAdapter extends TypeAdapter<UserAction> {

    @Override
    @Nullable
    public UserAction read(@NotNull JsonReader reader) throws IOException {
        String action = reader.nextString();
        for (UserAction userAction : UserAction.values()) {
            if (Objects.equals(userAction.getValue(), action)) {
                return userAction;
            }
        }

        // An unrecognised action string is read as null rather than as a fallback constant.
        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull UserAction value) throws IOException {
        writer.value(value.getValue());
    }

}
