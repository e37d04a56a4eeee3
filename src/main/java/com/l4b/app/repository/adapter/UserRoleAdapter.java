/*
 * Converts UserRole constants to and from their string values for Gson. Read returns the first
 * constant whose value equals the JSON string, and write emits the constant's value.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.UserRole;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRoleAdapter extends TypeAdapter<UserRole> {

    @Override
    @Nullable
    public UserRole read(@NotNull JsonReader reader) throws IOException {
        String role = reader.nextString();
        for (UserRole userRole : UserRole.values()) {
            if (Objects.equals(userRole.getValue(), role)) {
                return userRole;
            }
        }

        // Roles the enum does not list come back as null.
        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull UserRole value) throws IOException {
        writer.value(value.getValue());
    }

}
