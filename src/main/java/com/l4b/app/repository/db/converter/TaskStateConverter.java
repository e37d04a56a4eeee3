/*
 * Maps a TaskState to its stored string and back; the reverse lookup scans the constants in
 * declaration order and returns the first whose value equals the input.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.TaskState;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskStateConverter {
   @Nullable
   public final TaskState convert(@Nullable String value) {
      for (TaskState it : TaskState.values()) {
         if (Intrinsics.areEqual(it.getValue(), value)) {
            return it;
         }
      }

      // Unknown strings end here, and so does null, unless some constant's own value is null, in
      // which case the loop returns that constant.
      return null;
   }

   @Nullable
   public final String convert(@Nullable TaskState state) {
      return state != null ? state.getValue() : null;
   }
}
