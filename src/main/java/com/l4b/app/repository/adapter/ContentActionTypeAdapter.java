/*
 * Maps ContentActionType to and from JSON strings via getValue(), falling back to UNKNOWN for any
 * unmatched string.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ContentActionType;

import java.io.IOException;

public class ContentActionTypeAdapter extends TypeAdapter<ContentActionType> {

    @Override
    public ContentActionType read(JsonReader reader) throws IOException {
        String s = reader.nextString();

        // values() makes a new copy of the constants array on each read.
        ContentActionType[] stateArray = ContentActionType.values();
        for (ContentActionType state : stateArray) {
            if (state.getValue().equals(s)) {
                return state;
            }
        }
        // Reached only after every constant has been compared and none matched.
        return ContentActionType.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, ContentActionType state) throws IOException {
        writer.value(state.getValue());
    }
}
