package unnamed;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves ThemeColorPalette from the root scope of the Koin instance reached through the given
 * callbacks.
 */
public final class ColorPaletteProvider extends ob2 implements ResultSupplier {
   public final ComponentCallbacks $this_inject;
   public final Qualifier qualifier;
   public final ResultSupplier parameters;

   @Override
   @NotNull
   public final Object invoke() {
      ComponentCallbacks receiver = this.$this_inject;
      Qualifier qualifier = this.qualifier;
      ResultSupplier parameters = this.parameters;
      // Qualifier and parameters may be null. ChatSettingsFragment passes null for both.
      return ComponentCallbackExtKt.getKoin(receiver).getRootScope().get(xb2.a(ThemeColorPalette.class), qualifier, parameters);
   }

   public ColorPaletteProvider(ComponentCallbacks callbacks, Qualifier qualifier, ResultSupplier parameters) {
      // Zero is the argument count of invoke.
      super(0);
      this.$this_inject = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
