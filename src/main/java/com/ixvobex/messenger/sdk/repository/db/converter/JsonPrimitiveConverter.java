/*
 * Stores a single Gson JsonPrimitive as JSON text and parses it back, each call creating its own
 * Gson.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.jetbrains.annotations.Nullable;

public final class JsonPrimitiveConverter {

  @Nullable
  public final JsonPrimitive stringToList(@Nullable String jsonString) {
    // Null passes through as null in both methods, so a missing value is never stored as the text
    // null.
    if (jsonString == null) return null;
    Type type = new TypeToken<JsonPrimitive>() {

    }.getType();
    return new Gson().fromJson(jsonString, type);
  }

  @Nullable
  public final String listToString(@Nullable JsonPrimitive list) {
    if (list == null) return null;
    Type type = new TypeToken<JsonPrimitive>() {

    }.getType();
    return new Gson().toJson(list, type);
  }
}
