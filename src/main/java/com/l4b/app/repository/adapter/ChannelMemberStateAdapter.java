/*
 * Converts ChannelMemberState to and from its JSON string value, treating any unmatched string as
 * NOT_FOLLOWING.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelMemberState;

import java.io.IOException;

public class ChannelMemberStateAdapter extends TypeAdapter<ChannelMemberState> {

    @Override
    public ChannelMemberState read(JsonReader reader) throws IOException {
        String s;
        s = reader.nextString();
        // values() returns a fresh array on every call.
        ChannelMemberState[] stateArray = ChannelMemberState.values();
        for (ChannelMemberState state : stateArray) {
            if (state.getValue().equals(s)) {
                return state;
            }
        }
        // Unknown text reads as NOT_FOLLOWING, so it is indistinguishable from a genuine
        // NOT_FOLLOWING value after reading.
        return ChannelMemberState.NOT_FOLLOWING;
    }

    @Override
    public void write(JsonWriter writer, ChannelMemberState state) throws IOException {
        writer.value(state.getValue());
    }
}
