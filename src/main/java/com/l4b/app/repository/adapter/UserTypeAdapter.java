/*
 * Maps UserType constants to and from their string values for Gson by comparing the JSON string
 * with each constant's value.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.UserType;

public class UserTypeAdapter extends com.google.gson.TypeAdapter<UserType> {
    @Override
    public UserType read(JsonReader reader) throws java.io.IOException {
        String value = reader.nextString();
        UserType[] values = UserType.values();
        for (UserType action : values) {
            if (action.getValue().equals(value)) {
                return action;
            }

        }
        // No match returns null, leaving the field empty for user types the enum does not list.
        return null;
    }

    @Override
    public void write(JsonWriter writer, UserType value) throws java.io.IOException {
        writer.value(value.getValue());
    }
}
