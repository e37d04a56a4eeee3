package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Each invoke resolves ThemeColorPalette from the given Koin scope. GroupViewHolder passes a null
 * qualifier and supplier.
 */
public final class ThemePaletteProvider extends ob2 implements ResultSupplier {
    public final Scope scope;
    public final Qualifier qualifier;
    public final ResultSupplier supplier;

    public final Object invoke() {
        Scope scope = this.scope;
        Qualifier qualifier = this.qualifier;
        ResultSupplier supplier = this.supplier;
        return scope.get(xb2.a(ThemeColorPalette.class), qualifier, supplier);
    }

    public ThemePaletteProvider(Scope scope, Qualifier qualifier, ResultSupplier supplier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.supplier = supplier;
    }
}
