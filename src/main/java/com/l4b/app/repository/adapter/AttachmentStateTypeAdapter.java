/*
 * Converts AttachmentStateType to and from its JSON string value, treating any unrecognized string
 * as PENDING.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.AttachmentStateType;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentStateTypeAdapter extends TypeAdapter<AttachmentStateType> {
    @Override
    @NotNull
    public AttachmentStateType read(@NotNull JsonReader reader) throws IOException {
        String value = reader.nextString();
        AttachmentStateType[] stateArray = AttachmentStateType.values();

        for (AttachmentStateType state : stateArray) {
            // An exact equals match; the first matching constant in declaration order wins.
            if (Intrinsics.areEqual(state.getValue(), value)) {
                return state;
            }
        }
        // An unknown state reads as PENDING rather than null, so after reading it cannot be told
        // apart from a real pending value.
        return AttachmentStateType.PENDING;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull AttachmentStateType value) throws IOException {
        writer.value(value.getValue());
    }
}
