/*
 * Converts between string lists and JSON array text with org.json.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayConverter {

  @NotNull
  public final List<String> toList(@Nullable String jsonString) throws JSONException {
    List<String> result = new ArrayList<>();
    if (jsonString != null) {
      JSONArray jsonArray = new JSONArray(jsonString);
      // The bound is length minus one, inclusive, so an empty array runs no iterations.
      for (int i = 0; i <= jsonArray.length() - 1; i++) {
        result.add(jsonArray.getString(i));
      }
    }
    return result;
  }

  @Nullable
  public final String toString(@Nullable List<String> allTags) {
    JSONArray jsonArray = new JSONArray();
    if (allTags != null) {
      for (String tag : allTags) {
        jsonArray.put(tag);
      }
    }
    // Never returns null: a null or empty list becomes the text [].
    return jsonArray.toString();
  }
}
