/*
 * Koin lookup function that LinkViewHolder wraps in a Lazy: each invoke asks the stored scope for
 * a ThemeColorPalette and passes along the stored qualifier and parameter supplier, both of which
 * that holder sets to null.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ColorPaletteProvider extends Lambda implements Function0 {
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 supplier;

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 supplier) {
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
