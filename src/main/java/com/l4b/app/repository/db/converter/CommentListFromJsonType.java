/*
 * Captures the generic type List<? extends Comment> so Gson keeps the element type.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Comment;

import java.util.List;

public final class CommentListFromJsonType extends TypeToken<List<? extends Comment>> {
}
