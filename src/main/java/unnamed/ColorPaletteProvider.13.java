/*
 * Resolves a ThemeColorPalette from the captured Koin scope each time invoke runs, passing the
 * stored qualifier and parameter supplier. As a zero-argument Function0 it serves as a deferred
 * factory, and nothing is cached between calls.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        return (ThemeColorPalette) this.scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.parameters);
    }
}
