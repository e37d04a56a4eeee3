package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Looks up WorkspaceRepository in the given Koin scope on each call. Wrapping it in a lazy limits
 * that to one lookup.
 */
public final class WorkspaceRepositoryProvider extends Lambda implements Function0 {

    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 resultSupplier;

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(WorkspaceRepository.class), this.qualifier, this.resultSupplier);
    }

    public WorkspaceRepositoryProvider(Scope scope, Qualifier qualifier, Function0 resultSupplier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.resultSupplier = resultSupplier;
    }
}
