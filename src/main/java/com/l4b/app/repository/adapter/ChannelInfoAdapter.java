/*
 * Reads a ChannelInfo from a JSON object, keeping only its uuid and channel_access_type fields,
 * and writes those two fields back as a flat object.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.models.ChannelInfo;

import java.io.IOException;

public class ChannelInfoAdapter extends TypeAdapter<ChannelInfo> {
    @Override
    public ChannelInfo read(JsonReader reader) throws IOException {
        ChannelInfo channelInfo = new ChannelInfo();

        // beginObject and endObject consume the braces; e.g. {"uuid":"a1","name":"x"} sets uuid to
        // a1 and skips name.
        reader.beginObject();
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            switch (reader.nextName()) {
                case "uuid": {
                    channelInfo.setUuid(reader.nextString());
                    break;
                }
                case "channel_access_type":
                    // Stored as the raw string; no ChannelAccessType lookup happens here.
                    channelInfo.setChannelAccessType(reader.nextString());
                    break;
                default:
                    // values of other fields are not used
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return channelInfo;
    }

    @Override
    public void write(JsonWriter writer, ChannelInfo channelInfo) throws IOException {
        writer.beginObject();
        writer.name("uuid").value(channelInfo.getUuid());
        writer.name("channel_access_type").value(channelInfo.getChannelAccessType());
        writer.endObject();
    }
}
