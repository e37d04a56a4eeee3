/*
 * Translates AuthType constants to their string values for Gson and back, matching the incoming
 * text against getValue() of each constant.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.constant.AuthType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTypeAdapter extends TypeAdapter<AuthType> {
    @Nullable
    @Override
    public AuthType read(@NotNull JsonReader reader) throws IOException {
        AuthType authType = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Throws on a JSON null, object or array; numbers are read as their text.
        String type = reader.nextString();

        // The scan stops at the first match, so unmatched text leaves authType null.
        for (AuthType type1 : AuthType.values()) {
            if (Intrinsics.areEqual(type1.getValue(), type)) {
                authType = type1;
                break;
            }
        }

        return  authType;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable AuthType value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null writes a JSON null.
        writer.value(value != null ? value.getValue() : null);
    }
}
