/*
 * Serialises a list of ReactionType constants as a JSON array of their string values and reads
 * such an array back. Each element goes through a lookup helper that never returns null.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ReactionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ReactionTypesAdapter extends TypeAdapter<List<? extends ReactionType>> {


    /**
     * Linear search over ReactionType.values(). A string matching no constant becomes UNKNOWN, so
     * the list that is read keeps one entry per array element.
     */
    private final ReactionType getReactionTypeFromString(String value) {

        for (ReactionType type : ReactionType.values()) {
            if (Objects.equals(type.getValue(), value)) {
                return type;
            }
        }
        return ReactionType.UNKNOWN;
    }

    @Override
    @NotNull
    public List<ReactionType> read(@NotNull JsonReader reader) throws IOException {
        List<ReactionType> types = new ArrayList<>();
        // The value must be a JSON array. An empty array yields an empty list, and an array of
        // three strings yields three constants in the same order.
        reader.beginArray();
        while (reader.hasNext()) {
            String valueString = reader.nextString();
            types.add(getReactionTypeFromString(valueString));
        }
        reader.endArray();

        return types;
    }

    @Override
    public void write(@NotNull JsonWriter write, @NotNull List<? extends ReactionType> reactionTypes) throws IOException {
        write.beginArray();
        for (ReactionType type : reactionTypes) {
            write.value(type.getValue());
        }
        write.endArray();
    }
}
