/*
 * Stores a list of messages as one JSON array string and rebuilds it, returning null for null in
 * both directions.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FMMessagesConverter {

  @Nullable
  public final List<FMMessage> stringToList(@Nullable String jsonString) {
    if (jsonString == null) return null;
    // The anonymous TypeToken subclass captures the element type so Gson builds FMMessage objects
    // instead of generic maps.
    Type type = new TypeToken<List<? extends FMMessage>>() {

    }.getType();
    return new Gson().fromJson(jsonString, type);
  }

  @Nullable
  public final String listToString(@Nullable List<FMMessage> list) {
    if (list == null) return null;
    Type type = new TypeToken<List<? extends FMMessage>>() {

    }.getType();
    return new Gson().toJson(list, type);
  }

}
