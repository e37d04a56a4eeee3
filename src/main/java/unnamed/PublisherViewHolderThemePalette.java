/*
 * Zero-argument function used as the initializer of a Kotlin lazy delegate: invoke resolves
 * ThemeColorPalette from the stored Koin scope with the stored qualifier and parameters, which
 * PublisherAdapter passes as null, and the Lazy wrapper keeps the first result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PublisherViewHolderThemePalette
        extends Lambda
        implements Function0 {

    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public PublisherViewHolderThemePalette(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);

        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
    }
}
