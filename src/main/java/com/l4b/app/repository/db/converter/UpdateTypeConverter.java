/*
 * Maps an UpdateType to its string value and back, returning the first constant whose value equals
 * the given string and null otherwise.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.UpdateType;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTypeConverter {
   @Nullable
   public final UpdateType convert(@Nullable String value) {
      for (UpdateType it : UpdateType.values()) {
         if (Intrinsics.areEqual(it.getValue(), value)) {
            return it;
         }
      }

      // A null or unmatched string ends here; null only matches a constant whose value is itself
      // null, because areEqual treats two nulls as equal.
      return null;
   }

   @Nullable
   public final String convert(@Nullable UpdateType type) {
      return type != null ? type.getValue() : null;
   }
}
