/*
 * Supplies an AppConfig to the Kotlin lazy built in FMMain.initWithConfig. invoke runs on the
 * first getValue, which that method calls right away, and fetches AppConfig from the captured Koin
 * root scope.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.config.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves AppConfig from the Koin scope once the lazy value is first requested.
public final class InitWithConfigAppConfigProvider extends Lambda<AppConfig> implements Function0<AppConfig> {
   public final Scope scope;
   /**
    * Null in the shown construction, like parameters below, so the unqualified AppConfig
    * definition is resolved.
    */
   public final Qualifier qualifier;
   public final Function0<DefinitionParameters> parameters;

   @Override
   public final AppConfig invoke() {
      return (AppConfig) this.scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), this.qualifier, this.parameters);
   }

   public InitWithConfigAppConfigProvider(Scope scope, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
