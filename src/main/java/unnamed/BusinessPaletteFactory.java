/*
 * A zero-argument Kotlin function that resolves a ThemeColorPalette from its Koin scope with the
 * stored qualifier and supplier. BusinessTypeViewHolder wraps it in a Lazy, so the scope is
 * queried once per holder.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BusinessPaletteFactory extends Lambda implements Function0 {

    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 supplier;


    public BusinessPaletteFactory(Scope scope, Qualifier qualifier, Function0 supplier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.supplier = supplier;
    }


    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, supplier);
    }
}
