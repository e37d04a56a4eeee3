package com.l4b.app.repository.worker;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import unnamed.UserApi;
import unnamed.ha2;
import unnamed.ob2;
import unnamed.xb2;

/**
 * Looks up UserApi in the captured Koin scope; GetUserWorker passes null for both qualifier and
 * parameters.
 */
public final class UserServiceLookup extends ob2 implements ha2 {
   public final Scope scope;
   public final Qualifier qualifier;
   public final ha2 parameters;

   public UserServiceLookup(Scope scope, Qualifier qualifier, ha2 parameters) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      // Each call runs a new lookup in the scope using the values stored at construction.
      return this.scope.get(xb2.a(UserApi.class), this.qualifier, this.parameters);
   }
}
