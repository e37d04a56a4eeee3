/*
 * Supplies an FMEventHandler to a Kotlin lazy holder. FMNotificationService passes an instance to
 * LazyKt.lazy, which calls invoke on the first getValue and keeps whatever the Koin scope returns.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.events.FMEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves FMEventHandler from the Koin scope once the lazy value is first requested.
public final class FMEventHandlerProvider extends Lambda<FMEventHandler> implements Function0<FMEventHandler> {
   public final Scope scope;
   /**
    * Passed as null in the one shown construction, so the unqualified FMEventHandler definition is
    * the one looked up.
    */
   public final Qualifier qualifier;
   public final Function0<DefinitionParameters> parameters;

   @Override
   public final FMEventHandler invoke() {
      return (FMEventHandler) this.scope.get(Reflection.getOrCreateKotlinClass(FMEventHandler.class), this.qualifier, this.parameters);
   }

   public FMEventHandlerProvider(Scope scope, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
