/*
 * Wraps one nullable date that Gson reads and writes through DateTypeAdapter rather than its
 * default date handling; the getter and setter only expose that field.
 */
package com.l4b.app.repository.models.view;

import com.google.gson.annotations.JsonAdapter;
import com.l4b.app.repository.adapter.DateTypeAdapter;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class LastUpdatedAtView {
   @JsonAdapter(DateTypeAdapter.class)
   @Nullable
   public Date lastUpdateAt;

   @Nullable
   public final Date getLastUpdateAt() {
      return this.lastUpdateAt;
   }

   public final void setLastUpdateAt(@Nullable Date lastUpdateAt) {
      this.lastUpdateAt = lastUpdateAt;
   }
}
