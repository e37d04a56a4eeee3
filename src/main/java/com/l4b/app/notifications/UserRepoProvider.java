/*
 * Feeds the receiver's lazy userRepo delegate: invoke asks the captured Koin scope for
 * UserRepository using the stored qualifier and parameters, both null from the receiver. Lazy
 * keeps the first successful result, so later getUserRepo calls reuse that instance without
 * another lookup.
 */
package com.l4b.app.notifications;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.UserRepository;

public final class UserRepoProvider extends Lambda implements Function0 {
   public final Scope $this_inject;
   public final Qualifier $qualifier;
   public final Function0 $parameters;

   public UserRepoProvider(Scope $receiver, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = $receiver;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   public final Object invoke() {
      Object instance = this.$this_inject.get(Reflection.getOrCreateKotlinClass(UserRepository.class), $qualifier, $parameters);
      return instance;
   }
}
