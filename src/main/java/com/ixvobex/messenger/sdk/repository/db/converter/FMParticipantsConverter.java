/*
 * Turns a list of participants into a JSON array string and back with Gson, creating a new Gson on
 * each call.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FMParticipantsConverter {

  @Nullable
  public final List<FMParticipant> stringToList(@Nullable String jsonString) {
    if (jsonString == null) return null;
    Type type = new TypeToken<List<? extends FMParticipant>>() {

    }.getType();
    return new Gson().fromJson(jsonString, type);
  }

  @Nullable
  public final String listToString(@Nullable List<FMParticipant> list) {
    // Checking for null first returns a null string for a null list, instead of the text null that
    // Gson would write.
    if (list == null) return null;
    Type type = new TypeToken<List<? extends FMParticipant>>() {

    }.getType();
    return new Gson().toJson(list, type);
  }

}
