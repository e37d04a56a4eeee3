/*
 * Reads and writes ContentState as its getValue() string in JSON, with UNKNOWN for strings that
 * match no state.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ContentState;

import java.io.IOException;

public class ContentStateAdapter extends TypeAdapter<ContentState> {
    @Override
    public ContentState read(JsonReader reader) throws IOException {
        String s;
        s = reader.nextString();

        ContentState[] stateArray = ContentState.values();
        for (ContentState state : stateArray) {
            // An exact equals comparison; the first matching state in declaration order is
            // returned and the rest are not checked.
            if (state.getValue().equals(s)) {
                return state;
            }
        }
        return ContentState.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, ContentState state) throws IOException {
        writer.value(state.getValue());
    }
}
