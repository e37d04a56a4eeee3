/*
 * Serializes one message to JSON text and back, creating a new Gson on each call.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.google.gson.Gson;

import org.jetbrains.annotations.Nullable;

public final class FMMessageConverter {

  @Nullable
  public final FMMessage convert(@Nullable String jsonString) {
    return new Gson().fromJson(jsonString, FMMessage.class);
  }

  @Nullable
  public final String convert(@Nullable FMMessage message) {
    // Gson writes a null message as the text null, not as a null string.
    return new Gson().toJson(message);
  }

}
