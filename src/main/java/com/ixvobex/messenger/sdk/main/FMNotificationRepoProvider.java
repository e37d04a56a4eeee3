/*
 * Supplies an FMNotificationRepo to a Kotlin lazy holder. FMNotificationService's constructor
 * wraps an instance in LazyKt.lazy, and invoke runs on the first getValue to fetch the repository
 * from the captured Koin scope.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.repository.FMNotificationRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves FMNotificationRepo from the Koin scope once the lazy value is first requested.
public final class FMNotificationRepoProvider extends Lambda<FMNotificationRepo> implements Function0<FMNotificationRepo> {
   public final Scope scope;
   /**
    * Null in the shown construction, like parameters below, so the unqualified FMNotificationRepo
    * definition is resolved.
    */
   public final Qualifier qualifier;
   public final Function0<DefinitionParameters> parameters;

   @Override
   public final FMNotificationRepo invoke() {
      return (FMNotificationRepo) this.scope.get(Reflection.getOrCreateKotlinClass(FMNotificationRepo.class), this.qualifier, this.parameters);
   }

   public FMNotificationRepoProvider(Scope scope, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
