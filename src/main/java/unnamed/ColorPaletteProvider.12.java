/*
 * A zero-argument function that, when invoked, asks the Koin root scope reached from the stored
 * receiver for a ThemeColorPalette, using the stored qualifier and parameters.
 * ChatSettingsFragment wraps it in a Lazy with null qualifier and parameters, so the lookup runs
 * on first use only.
 */
package unnamed;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ColorPaletteProvider extends Lambda implements Function0 {
   public final ComponentCallbacks $this_inject;
   public final Qualifier qualifier;
   public final Function0 parameters;

   @Override
   @NotNull
   public final Object invoke() {
      ComponentCallbacks receiver = this.$this_inject;
      Qualifier qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      return ComponentCallbackExtKt.getKoin(receiver).getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
   }

   public ColorPaletteProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      // Zero is the arity passed to Lambda, matching invoke's empty parameter list.
      super(0);
      this.$this_inject = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
