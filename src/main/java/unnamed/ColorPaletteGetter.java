/*
 * Zero-argument function object used as the initializer of a lazy property. Each invoke asks the
 * captured Koin scope for a ThemeColorPalette, using the stored qualifier and parameter supplier.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the theme colour palette from the given Koin scope.
public final class ColorPaletteGetter extends Lambda implements Function0 {
    public final Qualifier qualifier;
    public final Function0 supplier;
    public final Scope scope;

    public ColorPaletteGetter(Scope scope, Qualifier qualifier, Function0 supplier) {
        // Arity 0 matches Function0.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        // Every call does a new lookup. A lazy wrapper, as in RoomSystemMessageViewHolder, keeps
        // the first result.
        return this.scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.supplier);
    }
}
