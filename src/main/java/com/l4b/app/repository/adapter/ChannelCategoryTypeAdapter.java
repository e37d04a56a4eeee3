/*
 * Serializes ChannelCategoryType as the string from getValue() and parses it back, with UNKNOWN as
 * the result for any unmatched string.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelCategoryType;

import java.io.IOException;

public class ChannelCategoryTypeAdapter extends TypeAdapter<ChannelCategoryType> {

    @Override
    public ChannelCategoryType read(JsonReader reader) throws IOException {
        String s;
        s = reader.nextString();

        ChannelCategoryType[] stateArray = ChannelCategoryType.values();
        for (ChannelCategoryType state : stateArray) {
            // Only a value equal to the token text matches; anything else falls through to UNKNOWN
            // below.
            if (state.getValue().equals(s)) {
                return state;
            }
        }
        return ChannelCategoryType.UNKNOWN;

    }

    @Override
    public void write(JsonWriter writer, ChannelCategoryType state) throws IOException {
        writer.value(state.getValue());
    }
}
