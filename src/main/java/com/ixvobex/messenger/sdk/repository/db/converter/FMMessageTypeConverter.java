/*
 * Maps message types to and from stored strings by scanning the constants for a matching getValue.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FMMessageTypeConverter {

  @NotNull
  public final FMMessageType convert(@Nullable String type) {
    for (FMMessageType value : FMMessageType.values()) {
      if (Objects.equals(value.getValue(), type)) {
        return value;
      }
    }
    // Unmatched or null strings default to TEXT, so the unknown value is lost once it is written
    // back.
    return FMMessageType.TEXT;
  }

  @Nullable
  public final String convert(@Nullable FMMessageType type) {
    return type != null ? type.getValue() : null;
  }
}
