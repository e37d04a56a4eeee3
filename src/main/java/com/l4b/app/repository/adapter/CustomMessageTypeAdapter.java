/*
 * Serializes CustomMessageType as the string from getValue() and parses it back, mapping
 * unrecognized strings to UNKNOWN.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.CustomMessageType;

import java.io.IOException;

public class CustomMessageTypeAdapter extends TypeAdapter<CustomMessageType> {
    public static final String TAG = "repository.models.ChannelTypeAdapter";

    @Override
    public CustomMessageType read(JsonReader reader) throws IOException {
        String s;
        // The token must be a string or number; nextString throws IllegalStateException for JSON
        // null or any other token.
        s = reader.nextString();
        CustomMessageType[] channelMessageTypeArray = CustomMessageType.values();
        for (CustomMessageType channelMessageType : channelMessageTypeArray) {
            // The first constant in declaration order whose value equals the token is returned, so
            // duplicates resolve to the earlier one.
            if (channelMessageType.getValue().equals(s)) {
                return channelMessageType;
            }
        }
        return CustomMessageType.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, CustomMessageType channelMessageType) throws IOException {
        writer.value(channelMessageType.getValue());
    }
}
