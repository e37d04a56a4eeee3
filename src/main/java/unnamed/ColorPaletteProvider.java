package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the ThemeColorPalette from the given scope. The qualifier and parameters are passed
 * through unchanged, and may be null.
 */
public final class ColorPaletteProvider extends Lambda<ThemeColorPalette> implements Function0<ThemeColorPalette> {
    public final Qualifier $qualifier;
    public final Scope $this_colorPalette;
    public final Function0 $parameters;

    @Override
    public final ThemeColorPalette invoke() {
        // Each call does a fresh lookup. Any caching comes from the Lazy that wraps this provider.
        return (ThemeColorPalette) this.$this_colorPalette.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.$qualifier, this.$parameters);
    }

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_colorPalette = scope;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }
}
