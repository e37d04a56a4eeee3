/*
 * Turns a list of Reactions into a JSON array string and back with Gson, and maps null to null in
 * both directions.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Reactions;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ReactionsListConverter {
   @Nullable
   public final String convert(@Nullable List<Reactions> reactions) {
      String json;
      if (reactions == null) {
         json = null;
      } else {
         // The TypeToken gives Gson the list's element type, so each element is written as a
         // Reactions object instead of being read from the runtime list class.
         Type type = (new TypeToken<List<? extends Reactions>>() {
         }).getType();
         json = (new Gson()).toJson(reactions, type);
      }
      return json;
   }

   @Nullable
   public final List<Reactions> convert(@Nullable String value) {
      List<Reactions> reactions;
      if (value == null) {
         reactions = null;
      } else {
         // Without this element type, Gson would rebuild the elements as generic maps rather than
         // Reactions; the cast below is unchecked.
         Type type = (new TypeToken<List<? extends Reactions>>() {
         }).getType();
         reactions = (List<Reactions>)(new Gson()).fromJson(value, type);
      }
      return reactions;
   }
}
