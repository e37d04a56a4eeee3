/*
 * Turns a Qualities object into a JSON string and back with Gson, passing null through unchanged
 * in both directions.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Qualities;

import org.jetbrains.annotations.Nullable;

public final class AttachmentQualitiesConverter {
    @Nullable
    public final String attachmentQualitiesToString(@Nullable Qualities album) {
        return album == null ? null : new Gson().toJson(album, (new TypeToken<Qualities>() {
        }).getType());
    }

    @Nullable
    public final Qualities stringToAttachmentQualities(@Nullable String data) {
        // Text that is not valid JSON for Qualities makes fromJson throw JsonSyntaxException.
        return data == null ? null : (Qualities) (new Gson()).fromJson(data, (new TypeToken<Qualities>() {
        }).getType());
    }
}
