/*
 * Maps message states to and from stored strings by scanning the constants and comparing getValue
 * with Objects.equals.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FMMessageStateConverter {

  @NotNull
  public final FMMessageState convert(@Nullable String state) {
    for (FMMessageState value : FMMessageState.values()) {
      if (Objects.equals(value.getValue(), state)) {
        return value;
      }
    }
    // Any unmatched string reads back as UNKNOWN, and so does null unless a constant's value is
    // null.
    return FMMessageState.UNKNOWN;
  }

  @Nullable
  public final String convert(@Nullable FMMessageState state) {
    return state != null ? state.getValue() : null;
  }
}
