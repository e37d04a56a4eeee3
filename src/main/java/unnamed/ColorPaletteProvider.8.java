/*
 * Deferred lookup handed to a Kotlin lazy. invoke resolves ThemeColorPalette from the captured
 * dependency scope using the stored qualifier and parameters, either of which may be null.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ColorPaletteProvider extends Lambda implements Function0 {
    public final Qualifier $qualifier;
    public final Function0 $parameters;
    public final Scope $this_get;

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_get = scope;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Resolves again on every invoke; the wrapping Lazy calls it only once.
        return this.$this_get.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.$qualifier, this.$parameters);
    }
}
