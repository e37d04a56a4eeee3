/*
 * Maps participant roles to and from stored strings by comparing each constant's getValue with the
 * input.
 */
package com.ixvobex.messenger.sdk.repository.db.converter;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoleConverter {

  @NotNull
  public final FMParticipantRole convert(@Nullable String role) {
    for (FMParticipantRole value : FMParticipantRole.values()) {
      if (Objects.equals(value.getValue(), role)) {
        return value;
      }
    }
    // An unmatched or null role becomes VIEWER instead of failing.
    return FMParticipantRole.VIEWER;
  }

  @Nullable
  public final String convert(@Nullable FMParticipantRole role) {
    // A null role maps to a null string.
    return role != null ? role.getValue() : null;
  }

}
