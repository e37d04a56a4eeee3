/*
 * Reads and writes FMParticipantRole as its getValue() text for Gson. Incoming role strings are
 * resolved by comparing them with the constants in declaration order.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoleAdapter extends TypeAdapter<FMParticipantRole> {
    @Nullable
    @Override
    public FMParticipantRole read(@NotNull JsonReader reader) throws IOException {
        FMParticipantRole fmParticipantRole = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Throws on a JSON null, object or array; a numeric token is returned as text.
        String role = reader.nextString();

        for (FMParticipantRole role1 : FMParticipantRole.values()) {
            if (Intrinsics.areEqual(role1.getValue(), role)) {
                fmParticipantRole = role1;
                break;
            }
        }

        // A role string that no constant has gives null, not an exception.
        return  fmParticipantRole;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable FMParticipantRole value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null role is written as JSON null.
        writer.value(value != null ? value.getValue() : null);
    }
}
