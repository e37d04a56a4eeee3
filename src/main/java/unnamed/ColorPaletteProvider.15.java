/*
 * Supplies a ThemeColorPalette by asking a Koin scope for it with the stored qualifier and
 * parameters function. Each invoke repeats that lookup, and UserRolesAdapter wraps it in a lazy
 * holder so the lookup runs once per row holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the ThemeColorPalette from the given Koin scope when first requested.
public final class ColorPaletteProvider extends Lambda implements Function0<ThemeColorPalette> {
   public final Scope scope;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final ThemeColorPalette invoke() {
      return this.scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.parameters);
   }
}
