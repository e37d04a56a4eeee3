/*
 * Maps room creation statuses to and from stored strings by scanning the constants for one whose
 * getValue matches.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomCreationStatusConverter {

  @NotNull
  public final FMRoomCreationStatus convert(@Nullable String state) {
    for (FMRoomCreationStatus status : FMRoomCreationStatus.values()) {
      if (Objects.equals(status.getValue(), state)) {
        return status;
      }
    }
    // Unmatched or null input reads as CREATED, so an unknown stored status cannot be told apart
    // from CREATED.
    return FMRoomCreationStatus.CREATED;
  }

  @Nullable
  public final String convert(@Nullable FMRoomCreationStatus state) {
    return state != null ? state.getValue() : null;
  }
}
