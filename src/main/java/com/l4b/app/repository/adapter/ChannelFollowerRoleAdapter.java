/*
 * Converts ChannelFollowerRole to and from the JSON string given by getValue(), returning null
 * from read when no role matches.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ChannelFollowerRole;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelFollowerRoleAdapter extends TypeAdapter<ChannelFollowerRole> {
    @Override
    @Nullable
    public ChannelFollowerRole read(@NotNull JsonReader reader) throws IOException {
        String s = reader.nextString();
        ChannelFollowerRole[] roleArray = ChannelFollowerRole.values();

        for (ChannelFollowerRole role: roleArray) {
            // areEqual(a, b) is a null-safe equals, so a role whose value is null is simply
            // skipped rather than throwing.
            if (Intrinsics.areEqual(role.getValue(), s)) {
                return role;
            }
        }

        // Null here matches the @Nullable on read.
        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull ChannelFollowerRole value) throws IOException {
        writer.value(value.getValue());
    }
}
