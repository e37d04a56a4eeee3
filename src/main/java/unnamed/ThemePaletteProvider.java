/*
 * A no-argument function that, when called, gets the ThemeColorPalette from the given Koin scope
 * using the stored qualifier and parameter supplier. It serves as the initializer of a lazy
 * delegate.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ThemePaletteProvider extends Lambda implements Function0 {
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 supplier;

    public final Object invoke() {
        Scope scope = this.scope;
        Qualifier qualifier = this.qualifier;
        Function0 supplier = this.supplier;
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, supplier);
    }

    public ThemePaletteProvider(Scope scope, Qualifier qualifier, Function0 supplier) {
        // Arity 0 matches Function0.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.supplier = supplier;
    }
}
