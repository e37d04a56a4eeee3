/*
 * Maps ActionType constants to and from JSON strings by comparing each constant's getValue() text,
 * with no fallback constant for unmatched text.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ActionType;

import java.io.IOException;

public class ActionTypeAdapter extends TypeAdapter<ActionType> {
    @Override
    public ActionType read(JsonReader reader) throws IOException {
        String s = reader.nextString();
        ActionType[] actionArray = ActionType.values();
        // Scans constants in declaration order and returns the first exact equals match, so if two
        // constants share a value the earlier one wins.
        for (ActionType action: actionArray) {
            if (action.getValue().equals(s)) {
                return action;
            }
        }
        return null;
    }


    @Override
    public void write(JsonWriter writer, ActionType action) throws IOException {
        writer.value(action.getValue());
    }
}
