/*
 * Hooks into Gson's deserialization so string values arrive with their HTML 4 entities already
 * decoded; it keeps no state and does not affect serialization.
 */
package com.l4b.app.repository.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.apache.commons.text.StringEscapeUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson deserializer that decodes HTML 4 entities in string values; for example, "&lt;b&gt;"
 * becomes "<b>".
 */
public final class HtmlAdapter implements JsonDeserializer<String> {
   @Override
   @Nullable
   public String deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
      // Each check throws with the parameter's name if Gson passes null.
      Intrinsics.checkParameterIsNotNull(json, "json");
      Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Numbers and booleans are first turned into their text; a JSON object makes getAsString
      // throw, and that aborts the whole parse.
      return StringEscapeUtils.unescapeHtml4(json.getAsString());
   }
}
