/*
 * Kotlin zero-argument function object: super(0) records arity zero, and invoke repeats the scope
 * lookup on every call without caching anything itself. NotificationsAdapter's view holder wraps
 * it in a lazy, so the lookup runs at most once per holder.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument initializer that resolves UserAvatarViewModel from the scope. The qualifier and
 * parameters may be null.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(UserAvatarViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
