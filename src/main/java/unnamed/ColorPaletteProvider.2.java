/*
 * Supplies a ThemeColorPalette on demand: when invoked, it resolves that type from the captured
 * Koin scope using the stored qualifier and parameters. It takes no arguments, so it can serve as
 * the initializer of a kotlin Lazy.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ColorPaletteProvider extends Lambda implements Function0 {

    public final Scope $this_inject;

    public final Qualifier $qualifier;

    public final Function0 $parameters;

    @Override
    public final Object invoke() {
        Scope scope = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Every invoke performs a fresh scope lookup, so any caching has to come from the caller,
        // such as the Lazy that wraps this provider.
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
    }

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = scope;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
