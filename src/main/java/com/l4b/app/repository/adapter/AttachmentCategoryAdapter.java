/*
 * Reads and writes AttachmentCategory as the JSON string given by getValue(), falling back to
 * UNKNOWN for text it does not recognize.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.AttachmentCategory;

import java.io.IOException;

public class AttachmentCategoryAdapter extends TypeAdapter<AttachmentCategory> {
    @Override
    public AttachmentCategory read(JsonReader reader) throws IOException {
        String s = reader.nextString();
        AttachmentCategory[] categories = AttachmentCategory.values();
        for (AttachmentCategory cat : categories) {
            if (cat.getValue().equals(s)) {
                return cat;
            }
        }
        // Any string that matches no constant lands here, so a string token never reads as null.
        return AttachmentCategory.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, AttachmentCategory attachmentCategory) throws IOException {
        writer.value(attachmentCategory.getValue());
    }
}
