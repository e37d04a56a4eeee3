/*
 * Turns a WorkspacePlan into JSON text with Gson and parses it back; a null value on either side
 * is passed through as null, never as text.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.WorkspacePlan;

import org.jetbrains.annotations.Nullable;

public final class WorkspacePlanConverter {
   @Nullable
   public final WorkspacePlan convert(@Nullable String value) {
      return value == null ? null : (new Gson()).fromJson(value, WorkspacePlan.class);
   }

   @Nullable
   public final String convert(@Nullable WorkspacePlan plan) {
      return plan == null ? null : (new Gson()).toJson(plan);
   }
}
