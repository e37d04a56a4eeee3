/*
 * Zero-argument function that resolves a ThemeColorPalette from the given Koin scope. The holder
 * passes it to LazyKt.lazy, so the lookup runs only on first access; a null qualifier and null
 * parameters select the default unparameterized definition.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ColorPaletteProvider extends Lambda implements Function0 {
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
    public final Object invoke() {
        // Resolution happens on each invoke; the lazy wrapper around this object is what ensures
        // it runs once.
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
    }
}
