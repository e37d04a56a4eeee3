/*
 * Converts ChannelAccessType to and from its JSON string value, mapping unrecognized strings to
 * UNKNOWN so read never yields null for a string token.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelAccessType;

import java.io.IOException;

public class ChannelAccessTypeAdapter extends TypeAdapter<ChannelAccessType> {
    public static final String TAG = "repository.models.ChannelAccessTypeAdapter";

    @Override
    public ChannelAccessType read(JsonReader reader) throws IOException {
        String s;
        // A numeric token is also accepted here, since nextString returns numbers as their text;
        // other tokens, JSON null included, throw IllegalStateException.
        s = reader.nextString();
        ChannelAccessType[] channelTypeArray = ChannelAccessType.values();
        for (ChannelAccessType channelType : channelTypeArray) {
            if (channelType.getValue().equals(s)) {
                return channelType;
            }
        }
        return ChannelAccessType.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, ChannelAccessType channelAccessType) throws IOException {
        writer.value(channelAccessType.getValue());
    }
}
