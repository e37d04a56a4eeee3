package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ScopeDependencyGetter extends ob2 implements ha2 {
    public final Scope scope;

    public final Qualifier qualifier;

    public final ha2 resultSupplier;

    public ScopeDependencyGetter(Scope scope, Qualifier qualifier, ha2 result) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.resultSupplier = result;
    }

    /**
     * Looks up ThemeColorPalette on every call. UserViewHolder passes a null qualifier and null
     * parameters.
     */
    @Override
    public final Object invoke() {
        return scope.get(xb2.a(ThemeColorPalette.class), qualifier, resultSupplier);
    }
}
