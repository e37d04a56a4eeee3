/*
 * Maps message sender types to and from stored strings by scanning the constants for one whose
 * getValue equals the input.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FMMessageSenderTypeConverter {

  @NotNull
  public final FMMessageSenderType convert(@Nullable String state) {
    for (FMMessageSenderType type : FMMessageSenderType.values()) {
      if (Objects.equals(type.getValue(), state)) {
        return type;
      }
    }
    // Unmatched or null input yields OTHER rather than an exception.
    return FMMessageSenderType.OTHER;
  }

  @Nullable
  public final String convert(@Nullable FMMessageSenderType state) {
    return state != null ? state.getValue() : null;
  }
}
