/*
 * Supplies an FMMessageRepo to a Kotlin lazy holder. FMMessageQuery's constructor wraps an
 * instance in LazyKt.lazy, and invoke runs once, on the first getValue, to fetch the repository
 * from the Koin scope.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.repository.FMMessageRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves FMMessageRepo from the Koin scope once the lazy value is first requested.
public final class FMMessageRepoProvider extends Lambda<FMMessageRepo> implements Function0<FMMessageRepo> {
   public final Scope scope;
   /**
    * Null in the shown construction, like parameters below, so the plain FMMessageRepo definition
    * is resolved.
    */
   public final Qualifier qualifier;
   public final Function0<DefinitionParameters> parameters;

   @Override
   public final FMMessageRepo invoke() {
      return (FMMessageRepo) this.scope.get(Reflection.getOrCreateKotlinClass(FMMessageRepo.class), this.qualifier, this.parameters);
   }

   public FMMessageRepoProvider(Scope scope, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
