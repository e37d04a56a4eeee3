/*
 * Turns a Reactions object into JSON text and back with Gson; a null on either side comes out as
 * null, and each call builds its own Gson instance.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Reactions;

import org.jetbrains.annotations.Nullable;

public final class ReactionsConverter {
   @Nullable
   public final Reactions convert(@Nullable String value) {
      return value == null ? null : (new Gson()).fromJson(value, Reactions.class);
   }

   @Nullable
   public final String convert(@Nullable Reactions reactions) {
      return reactions == null ? null : (new Gson()).toJson(reactions);
   }
}
