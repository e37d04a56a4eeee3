package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Each invoke fetches ThemeColorPalette from the captured Koin scope, passing qualifier and
 * supplier through as given. Either may be null.
 */
public final class ColorPaletteProvider extends ob2 implements ha2 {
    public final Qualifier qualifier;
    public final Scope scope;
    public final ha2 supplier;

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, ha2 supplier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(xb2.a(ThemeColorPalette.class), this.qualifier, this.supplier);
    }
}
