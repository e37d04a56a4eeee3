/*
 * Wraps a Koin scope lookup of ThemeColorPalette in a no-argument Kotlin function, so it can be
 * handed to LazyKt.lazy and run only when the value is first needed.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScopeDependencyGetter extends Lambda implements Function0 {
    public final Scope scope;

    public final Qualifier qualifier;

    public final Function0 resultSupplier;

    public ScopeDependencyGetter(Scope scope, Qualifier qualifier, Function0 result) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.resultSupplier = result;
    }

    @Override
    public final Object invoke() {
        // Looks the palette up again on each invoke; UserViewHolder passes null for both the
        // qualifier and the supplier.
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, resultSupplier);
    }
}
