package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Lazy initializer that fetches ThemeColorPalette from the given Koin scope, with optional
 * qualifier and parameters, each time it is invoked.
 */
public final class ColorPaletteProvider extends Lambda implements ResultSupplier {
    public final Scope $this_getColorPalette;
    public final Qualifier $qualifier;
    public final ResultSupplier $parameters;

    public ColorPaletteProvider(Scope $receiver, Qualifier $qualifier, ResultSupplier $parameters) {
        super(0);
        this.$this_getColorPalette = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }

    @Override
    public final Object invoke() {
        return this.$this_getColorPalette.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.$qualifier, this.$parameters);
    }
}
