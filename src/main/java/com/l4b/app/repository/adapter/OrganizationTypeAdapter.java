/*
 * Translates OrganizationType constants to and from their string values for Gson. Read returns the
 * first constant whose value equals the JSON string, and write emits the constant's value.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.l4b.app.repository.constant.OrganizationType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class OrganizationTypeAdapter extends TypeAdapter<OrganizationType> {
    @Override
    @NotNull
    public OrganizationType read(@NotNull JsonReader reader) throws IOException {
        String value = reader.nextString();
        for (OrganizationType organizationType : OrganizationType.values()) {
            // Objects.equals tolerates a constant whose value is null, and the loop stops at the
            // first match if two constants share a value.
            if (Objects.equals(organizationType.getValue(), value)) {
                return organizationType;
            }
        }
        // Unmatched strings become UNKNOWN, which keeps read non-null as its annotation states.
        return OrganizationType.UNKNOWN;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull OrganizationType value) throws IOException {
        writer.value(value.getValue());
    }
}
