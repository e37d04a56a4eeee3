package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplier for the lazy view model. Each invoke asks the scope for the channel attachment view model (AttachmentFetchViewModel)
 * using the stored qualifier and block, either of which may be null.
 */
public final class ScopeResolver extends Lambda implements Function0 {
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 block;

    public ScopeResolver(Scope scope, Qualifier qualifier, Function0 block) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(AttachmentFetchViewModel.class), this.qualifier, this.block);
    }
}
