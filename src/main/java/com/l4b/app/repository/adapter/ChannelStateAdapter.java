/*
 * Converts ChannelState to and from its getValue() string in JSON, with UNKNOWN for any string
 * that matches no constant.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelState;

import java.io.IOException;

public class ChannelStateAdapter extends TypeAdapter<ChannelState> {
    public static final String TAG = "repository.models.ChannelAccessTypeAdapter";

    @Override
    public ChannelState read(JsonReader reader) throws IOException {
        String s;
        // Strings and numbers both pass nextString; a JSON null or an object here throws
        // IllegalStateException before matching.
        s = reader.nextString();

        ChannelState[] stateArray = ChannelState.values();
        for (ChannelState state : stateArray) {
            if (state.getValue().equals(s)) {
                return state;
            }
        }
        // Read thus never returns null for a readable token.
        return ChannelState.UNKNOWN;

    }

    @Override
    public void write(JsonWriter writer, ChannelState state) throws IOException {
        writer.value(state.getValue());
    }
}
