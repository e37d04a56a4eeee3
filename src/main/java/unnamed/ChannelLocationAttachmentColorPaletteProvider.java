/*
 * Wraps a ThemeColorPalette lookup as a zero-argument function. Each invoke asks the stored Koin
 * scope for that type, passing along the stored qualifier and parameter supplier. Handing it to a
 * lazy delegate puts off the lookup until its first use.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChannelLocationAttachmentColorPaletteProvider extends Lambda implements Function0 {
  public final Scope scope;

  public final Qualifier qualifier;

  public final Function0 supplier;
  public ChannelLocationAttachmentColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 supplier) {
    // super(0) gives the lambda an arity of zero, which matches Function0.
    super(0);
    this.scope = scope;
    this.qualifier = qualifier;
    this.supplier = supplier;
  }

  @Override
  public final Object invoke() {
    return this.scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.supplier);
  }
}
