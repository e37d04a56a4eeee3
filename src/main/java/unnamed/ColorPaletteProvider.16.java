package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred Koin lookup of ThemeColorPalette; wrapped in a Kotlin lazy, as in ChannelMessageViewHolder,
 * it runs at most once.
 */
public final class ColorPaletteProvider extends Lambda implements Function0 {
   public final Scope $this_inject;
   public final Qualifier $qualifier;
   public final Function0 $parameters;

   // Resolves the theme color palette from the Koin scope on first access
   @Override
   public final Object invoke() {
      Scope scope = this.$this_inject;
      return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.$qualifier, this.$parameters);
   }

   public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
      // Arity 0: the lambda takes no arguments.
      super(0);
      this.$this_inject = scope;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }
}
