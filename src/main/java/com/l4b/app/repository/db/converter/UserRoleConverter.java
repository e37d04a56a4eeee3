/*
 * Maps a UserRole to its string value and back by scanning the constants in order; the first
 * constant whose value equals the input wins.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.UserRole;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UserRoleConverter {
   @Nullable
   public final UserRole convert(@Nullable String value) {
      for (UserRole it : UserRole.values()) {
         if (Intrinsics.areEqual(it.getValue(), value)) {
            return it;
         }
      }

      // Unknown text gives null here; null input gives null too, unless a constant's value is
      // null, because areEqual counts two nulls as equal.
      return null;
   }

   @Nullable
   public final String convert(@Nullable UserRole type) {
      return type != null ? type.getValue() : null;
   }
}
