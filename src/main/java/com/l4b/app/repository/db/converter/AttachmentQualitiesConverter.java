/*
 * Serializes a list of Qualities to JSON and back through Gson, using the two Qualities list type
 * tokens so the element type survives erasure. A null list or null string maps to null.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Qualities;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AttachmentQualitiesConverter {
    @Nullable
    public final String convert(@Nullable List<Qualities> list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list, new AttachmentQualitiesListToJsonType().getType());
    }

    @Nullable
    public final List<Qualities> convert(@Nullable String json) {
        if (json == null) {
            return null;
        }
        // The raw List cast is unchecked; Gson builds each element from the token's Qualities
        // type.
        return (List) new Gson().fromJson(json, new AttachmentQualitiesListFromJsonType().getType());
    }
}
