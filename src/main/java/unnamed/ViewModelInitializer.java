package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Zero-argument initializer that resolves UserViewModel from the scope. The qualifier and
 * parameters may be null.
 */
public final class ViewModelInitializer extends Lambda implements ResultSupplier {
    public final Scope scope;
    public final Qualifier qualifier;
    public final ResultSupplier parameters;

    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(UserViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(Scope scope, Qualifier qualifier, ResultSupplier parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
