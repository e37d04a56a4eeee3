/*
 * A zero-argument Kotlin function that, on each invoke, asks the stored Koin scope for the
 * WorkspaceRepository, using the qualifier and parameters given at construction; either of those
 * may be null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Resolves the {@link WorkspaceRepository} from the given Koin scope.
 */
public final class ScopeGetter extends Lambda implements Function0 {
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(WorkspaceRepository.class), this.qualifier, this.parameters);
    }

    public ScopeGetter(Scope scope, Qualifier qualifier, Function0 parameters) {
        // The Lambda argument is the arity, zero to match Function0.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
