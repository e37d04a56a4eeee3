/*
 * Reads and writes ChannelPostSetting as the JSON string from getValue(), defaulting to ALL when
 * the string matches no constant.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelPostSetting;

import java.io.IOException;

public class ChannelPostSettingAdapter extends TypeAdapter<ChannelPostSetting> {
    public static final String TAG = "repository.models.ChannelAccessTypeAdapter";

    @Override
    public ChannelPostSetting read(JsonReader reader) throws IOException {
        String s;
        // nextString throws IllegalStateException on JSON null.
        s = reader.nextString();

        ChannelPostSetting[] stateArray = ChannelPostSetting.values();
        // The first constant in declaration order whose value equals the token wins; a shared
        // value resolves to the earlier constant.
        for (ChannelPostSetting  state: stateArray) {
            if (state.getValue().equals(s)) {
                return state;
            }
        }

        return ChannelPostSetting.ALL;
    }

    @Override
    public void write(JsonWriter writer, ChannelPostSetting state) throws IOException {
        writer.value(state.getValue());
    }
}
