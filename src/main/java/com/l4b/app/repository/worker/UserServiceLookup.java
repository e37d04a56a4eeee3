/*
 * A no-argument function that fetches the UserApi binding from a Koin scope with the stored
 * qualifier and parameters; GetUserWorker runs it through a lazy, so it runs at most once per
 * worker.
 */
package com.l4b.app.repository.worker;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import unnamed.UserApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserServiceLookup extends Lambda implements Function0 {
   public final Scope scope;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public UserServiceLookup(Scope scope, Qualifier qualifier, Function0 parameters) {
      // Lambda's arity is zero because invoke takes no arguments.
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      // With a null qualifier, Koin returns the unnamed UserApi definition.
      return this.scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), this.qualifier, this.parameters);
   }
}
