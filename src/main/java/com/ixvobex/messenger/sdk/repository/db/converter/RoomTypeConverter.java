/*
 * Maps room types to and from stored strings by scanning the constants for a matching getValue.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomTypeConverter {

  @NotNull
  public final FMRoomType convert(@Nullable String roomType) {
    for (FMRoomType type : FMRoomType.values()) {
      if (Objects.equals(type.getValue(), roomType)) {
        return type;
      }
    }
    // Unmatched or null input defaults to GROUP; the reverse method returns null for a null type.
    return FMRoomType.GROUP;
  }

  @Nullable
  public final String convert(@Nullable FMRoomType roomType) {
    return roomType != null ? roomType.getValue() : null;
  }

}
