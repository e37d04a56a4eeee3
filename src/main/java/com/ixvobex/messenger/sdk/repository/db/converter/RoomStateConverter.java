/*
 * Maps room states to and from stored strings by matching getValue across the constants; the first
 * match in declaration order wins.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomState;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomStateConverter {

  @NotNull
  public final FMRoomState convert(@Nullable String roomState) {
    for (FMRoomState state : FMRoomState.values()) {
      if (Objects.equals(state.getValue(), roomState)) {
        return state;
      }
    }
    // Unmatched or null input falls back to JOINED.
    return FMRoomState.JOINED;
  }

  @Nullable
  public final String convert(@Nullable FMRoomState roomState) {
    return roomState != null ? roomState.getValue() : null;
  }

}
