/*
 * Holds the paging options that queries share: the page size, where the data comes from and an
 * optional domain ID. The defaults are 15 and SERVER.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.repository.constant.FMQuerySource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FMQuery {
   /**
    * FMMessageQuery reads this only when it builds a resource, so a change applies from the next
    * registerCallback or reset.
    */
   public int limit = 15;
   @NotNull
   public FMQuerySource source;
   @Nullable
   public String domainID;

   public final int getLimit() {
      return this.limit;
   }

   public final void setLimit(int limit) {
      this.limit = limit;
   }

   @NotNull
   public final FMQuerySource getSource() {
      return this.source;
   }

   public final void setSource(@NotNull FMQuerySource source) {
      this.source = source;
   }

   @Nullable
   public final String getDomainID() {
      return this.domainID;
   }

   public final void setDomainID(@Nullable String domainID) {
      this.domainID = domainID;
   }

   public FMQuery() {
      this.source = FMQuerySource.SERVER;
   }
}
