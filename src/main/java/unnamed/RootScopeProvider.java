/*
 * Supplies the value for a Kotlin Lazy: on each invoke it asks the stored Koin scope for a
 * ThemeColorPalette, using the stored qualifier and supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the ThemeColorPalette from the given Koin scope.
public final class RootScopeProvider extends Lambda implements Function0 {
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 supplier;

    /**
     * Runs a new scope lookup on every call; any caching comes from the Lazy that wraps this
     * object.
     */
    @Override
    public final Object invoke() {
        Scope scope = this.scope;
        Qualifier qualifier = this.qualifier;
        Function0 supplier = this.supplier;
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, supplier);
    }

    public RootScopeProvider(Scope scope, Qualifier qualifier, Function0 supplier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.supplier = supplier;
    }
}
