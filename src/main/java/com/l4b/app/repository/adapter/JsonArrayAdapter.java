/*
 * Gson type adapter between a JSON array and a string list: read walks the array element by
 * element, and write emits each string in order.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array of strings as a List&lt;String&gt;; a JSON null reads as null. Numbers and booleans in
 * the array are read as their text.
 */
public final class JsonArrayAdapter extends TypeAdapter<List<String>> {

    @Override
    public List<String> read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader stays on it for the next field.
            reader.nextNull();
            return null;
        }
        List<String> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NULL) {
                // Null elements are skipped, so ["a", null] reads as ["a"].
                reader.nextNull();
            } else if (reader.peek() == JsonToken.BOOLEAN) {
                values.add(String.valueOf(reader.nextBoolean()));
            } else {
                // nextString also accepts numbers and gives their text; a nested array or object
                // here makes Gson throw IllegalStateException.
                values.add(reader.nextString());
            }
        }
        reader.endArray();
        return values;
    }

    @Override
    public void write(JsonWriter out, List<String> values) throws IOException {
        if (values == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (String value : values) {
            // JsonWriter writes a null string as JSON null, which read then drops.
            out.value(value);
        }
        out.endArray();
    }
}
