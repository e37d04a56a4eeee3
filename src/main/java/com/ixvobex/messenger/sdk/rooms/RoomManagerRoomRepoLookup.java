/*
 * A zero-argument function that resolves FMRoomRepo from the Koin scope it was given;
 * FMRoomManager keeps it in a Lazy, so the resolution runs once, on first access.
 */
package com.ixvobex.messenger.sdk.rooms;

import com.ixvobex.messenger.sdk.repository.FMRoomRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class RoomManagerRoomRepoLookup extends Lambda implements Function0 {
   public final Scope $receiver;
   public final Qualifier qualifier;
   /**
    * FMRoomManager supplies null here and for the qualifier, so the unqualified FMRoomRepo
    * definition is used.
    */
   public final Function0 parameters;

   public RoomManagerRoomRepoLookup(Scope $receiver, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$receiver = $receiver;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      return (FMRoomRepo) this.$receiver.get(Reflection.getOrCreateKotlinClass(FMRoomRepo.class), this.qualifier, this.parameters);
   }
}
