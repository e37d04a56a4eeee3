package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Attachment;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AttachmentsConverter {
    /**
     * Null stays null both ways. The TypeToken keeps the element type so Gson handles Attachment
     * objects.
     */
    @Nullable
    public final String listToString(@Nullable List<Attachment> list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list, new AttachmentListToJsonType().getType());
    }

    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    @Nullable
    public final List<Attachment> stringToList(@Nullable String json) {
        if (json == null) {
            return null;
        }
        return (List) new Gson().fromJson(json, new AttachmentListFromJsonType().getType());
    }
}
