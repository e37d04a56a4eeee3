/*
 * Converts user lists to JSON array text and back; null in either direction gives null without
 * calling Gson.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FMUsersConverter {

  @Nullable
  public final List<FMUser> stringToList(@Nullable String jsonString) {
    if (jsonString == null) return null;
    // The TypeToken keeps the wildcard element type at runtime so each array element is parsed as
    // FMUser.
    Type type = new TypeToken<List<? extends FMUser>>() {

    }.getType();
    return new Gson().fromJson(jsonString, type);
  }

  @Nullable
  public final String listToString(@Nullable List<FMUser> list) {
    if (list == null) return null;
    Type type = new TypeToken<List<? extends FMUser>>() {

    }.getType();
    return new Gson().toJson(list, type);
  }

}
