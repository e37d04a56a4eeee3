/*
 * A no-argument function that, when invoked, asks a Koin scope for a ThemeColorPalette, passing
 * the qualifier and parameters given at construction. GroupViewHolder wraps it in a lazy value, so
 * the lookup runs only when the value is first read.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ColorPaletteProvider extends Lambda implements Function0 {
    public final Function0 parameters;
    public final Qualifier qualifier;
    public final Scope scope;

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        Scope scope = this.scope;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
    }
}
