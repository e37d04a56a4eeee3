package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Deferred Koin lookup of ThemeColorPalette; wrapped in a Kotlin lazy, as in ChannelViewHolder4,
 * it runs at most once.
 */
public final class ColorPaletteProvider extends Lambda implements ResultSupplier {
   public final Scope $this_inject;
   public final Qualifier $qualifier;
   public final ResultSupplier $parameters;

   // Resolves the theme color palette from the Koin scope on first access
   @Override
   public final Object invoke() {
      Scope scope = this.$this_inject;
      return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.$qualifier, this.$parameters);
   }

   public ColorPaletteProvider(Scope scope, Qualifier qualifier, ResultSupplier parameters) {
      // Arity 0: the lambda takes no arguments.
      super(0);
      this.$this_inject = scope;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }
}
