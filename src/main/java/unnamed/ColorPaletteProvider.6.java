/*
 * Zero-argument function that resolves a ThemeColorPalette from a Koin scope, using the stored
 * qualifier and parameter supplier. It is handed to a lazy holder, so the lookup runs on first
 * use.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ColorPaletteProvider extends Lambda implements Function0 {
    public final Qualifier classQualifier;
    public final Function0 parameters;
    public final Scope scope;

    public ColorPaletteProvider(Scope scope, Qualifier classQualifier, Function0 parameters) {
        // super(0) declares an arity of zero, which matches Function0.
        super(0);
        this.scope = scope;
        this.classQualifier = classQualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.classQualifier, this.parameters);
    }
}
