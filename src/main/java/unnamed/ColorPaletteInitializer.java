package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Lazy initializer with zero arguments. Each invoke asks the scope for a ThemeColorPalette using
 * the stored qualifier and parameters, which may be null.
 */
public final class ColorPaletteInitializer extends Lambda implements ResultSupplier {
    public final Scope scope;
    public final Qualifier qualifier;
    public final ResultSupplier parameters;

    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
    }

    public ColorPaletteInitializer(Scope scope, Qualifier qualifier, ResultSupplier parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
