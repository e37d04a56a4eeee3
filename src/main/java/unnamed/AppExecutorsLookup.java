/*
 * Resolves the AppExecutors instance from a Koin scope, passing along the stored qualifier and
 * parameter supplier. Wrapped in LazyKt.lazy, the lookup runs once, on the first getValue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

public final class AppExecutorsLookup extends Lambda implements Function0 {
    private final Scope getScope;
    private final Qualifier qualifier;
    private final Function0 parameters;

    public AppExecutorsLookup(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        getScope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Each call asks the scope again, so any caching comes from the Lazy that wraps this function.
     */
    @Override
    public final Object invoke() {
        return getScope.get(
                Reflection.getOrCreateKotlinClass(AppExecutors.class),
                qualifier,
                parameters
        );
    }
}
