/*
 * Maps room access types to and from their stored string values through each constant's getValue.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccessTypeConverter {

  @NotNull
  public final FMRoomAccessType convert(@Nullable String accessType) {
    for (FMRoomAccessType type : FMRoomAccessType.values()) {
      if (Objects.equals(type.getValue(), accessType)) {
        return type;
      }
    }
    // Unmatched strings become PRIVATE, and so does null unless some constant's value is null, so
    // unknown values do not round-trip.
    return FMRoomAccessType.PRIVATE;
  }

  @Nullable
  public final String convert(@Nullable FMRoomAccessType accessType) {
    return accessType != null ? accessType.getValue() : null;
  }

}
