/*
 * Defers a Koin lookup of ChannelsAnalytics. The constructor only captures a scope, a qualifier
 * and a parameters function. Each invoke asks that scope to resolve the definition with them, so
 * resolution happens when the function is called, not when it is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ChannelsAnalyticsProvider extends Lambda implements Function0 {
   public final Scope scope;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public ChannelsAnalyticsProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
      // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, matching Function0.
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      Scope rootScope = this.scope;
      Qualifier definitionQualifier = this.qualifier;
      Function0 definitionParameters = this.parameters;
      return rootScope.get(Reflection.getOrCreateKotlinClass(ChannelsAnalytics.class), definitionQualifier, definitionParameters);
   }

}
