/*
 * Stores a list of Comment objects as a single JSON array string and rebuilds the list from it
 * with Gson. Null maps to null in both directions.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Comment;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CommentsConverter {
    @Nullable
    public final String listToString(@Nullable List<Comment> commentList) {
        // The TypeToken keeps Comment as the element type, which List.class alone would lose, so
        // reading back builds Comment objects.
        return commentList == null ? null : new Gson().toJson(commentList, (new TypeToken<List<? extends Comment>>() {
        }).getType());
    }

    @Nullable
    public final List<Comment> stringToList(@Nullable String json) {
        // Gson returns an Object, which is cast to the raw List type.
        return json == null ? null : (List) (new Gson()).fromJson(json, (new TypeToken<List<? extends Comment>>() {
        }).getType());
    }
}
