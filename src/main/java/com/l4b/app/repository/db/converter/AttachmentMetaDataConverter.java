/*
 * Turns AttachmentMetaData into JSON and back with a new Gson for each call. Null passes through
 * as null in both directions, so an empty column reads back as no metadata.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.AttachmentMetaData;

import org.jetbrains.annotations.Nullable;

public final class AttachmentMetaDataConverter {
    @Nullable
    public final AttachmentMetaData convert(@Nullable String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, AttachmentMetaData.class);
    }

    @Nullable
    public final String convert(@Nullable AttachmentMetaData attachmentMetaData) {
        if (attachmentMetaData == null) {
            return null;
        }
        return new Gson().toJson(attachmentMetaData);
    }
}
