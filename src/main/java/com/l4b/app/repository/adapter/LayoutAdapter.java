/*
 * Reads and writes Layout as the JSON string from getValue(), returning UNKNOWN for strings that
 * match no layout.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.Layout;

import java.io.IOException;

public class LayoutAdapter extends TypeAdapter<Layout> {

    @Override
    public Layout read(JsonReader reader) throws IOException {
        String s = reader.nextString();
        Layout[] layouts = Layout.values();
        // An exact equals match where the first layout in declaration order wins; nothing is
        // trimmed or normalized first.
        for (Layout layout : layouts) {
            if (layout.getValue().equals(s)) {
                return layout;
            }
        }
        return Layout.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, Layout layout) throws IOException {
        writer.value(layout.getValue());
    }
}
