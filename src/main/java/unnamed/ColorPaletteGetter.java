package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the theme colour palette from the given Koin scope.
public final class ColorPaletteGetter extends Lambda implements ResultSupplier {
    public final Qualifier qualifier;
    public final ResultSupplier supplier;
    public final Scope scope;

    /**
     * Arity 0: invoke takes no arguments.
     */
    public ColorPaletteGetter(Scope scope, Qualifier qualifier, ResultSupplier supplier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.supplier = supplier;
    }

    /**
     * Looks the palette up in the scope on each call. Wrapping it in Lazy limits this to once per
     * holder.
     */
    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.a(ThemeColorPalette.class), this.qualifier, this.supplier);
    }
}
