/*
 * Maps UpdateType constants to and from their string values for Gson, scanning values() on read
 * and emitting getValue() on write.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.UpdateType;

public class UpdateTypeAdapter extends com.google.gson.TypeAdapter<UpdateType> {
    @Override
    public UpdateType read(JsonReader reader) throws java.io.IOException {
        String value = reader.nextString();
        UpdateType[] values = UpdateType.values();
        for (UpdateType updateType : values) {
            if (updateType.getValue().equals(value)) {
                return updateType;
            }
        }
        // Strings with no matching constant read as null, so callers must allow for an absent
        // update type.
        return null;
    }

    @Override
    public void write(JsonWriter writer, UpdateType value) throws java.io.IOException {
        writer.value(value.getValue());
    }
}
