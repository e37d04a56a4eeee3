/*
 * Maps AttachmentType constants to their getValue() strings in JSON and back, using UNKNOWN for
 * strings that match none.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.AttachmentType;

import java.io.IOException;

public class AttachmentTypeAdapter extends TypeAdapter<AttachmentType> {
    @Override
    public AttachmentType read(JsonReader reader) throws IOException {
        String s = reader.nextString();
        AttachmentType[] stateArray = AttachmentType.values();
        for (AttachmentType state : stateArray) {
            if (state.getValue().equals(s)) {
                return state;
            }
        }
        return AttachmentType.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, AttachmentType state) throws IOException {
        // A constant written here reads back as itself as long as no earlier constant has the same
        // value.
        writer.value(state.getValue());
    }
}
