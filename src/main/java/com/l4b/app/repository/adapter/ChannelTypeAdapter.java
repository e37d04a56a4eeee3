/*
 * Serializes ChannelType as the string from getValue() and parses it back, returning UNKNOWN for
 * unrecognized strings.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelType;

import java.io.IOException;

public class ChannelTypeAdapter extends TypeAdapter<ChannelType> {
    public static final String TAG = "repository.models.ChannelTypeAdapter";

    @Override
    public ChannelType read(JsonReader reader) throws IOException {
        String s;
        s = reader.nextString();
        ChannelType[] channelTypeArray = ChannelType.values();
        // The scan stops at the first constant whose value equals the token, so constant order
        // decides ties between equal values.
        for (ChannelType channelType : channelTypeArray) {
            if (channelType.getValue().equals(s)) {
                return channelType;
            }
        }
        return ChannelType.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, ChannelType channelType) throws IOException {
        // Output is the bare value, with no wrapping object.
        writer.value(channelType.getValue());
    }
}
