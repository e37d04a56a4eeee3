/*
 * Maps a UserType to its string value and back; a string is resolved by comparing it against each
 * constant's value in declaration order.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.UserType;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UserTypeConverter {
   @Nullable
   public final UserType convert(@Nullable String value) {
      for (UserType it : UserType.values()) {
         if (Intrinsics.areEqual(it.getValue(), value)) {
            return it;
         }
      }

      // Null means no constant matched; a null input is matched only by a constant whose own value
      // is null, since areEqual accepts two nulls.
      return null;
   }

   @Nullable
   public final String convert(@Nullable UserType type) {
      return type != null ? type.getValue() : null;
   }
}
