/*
 * Zero-argument function that fetches ReactionsViewModel from the stored Koin scope with the
 * stored qualifier and parameters. ReactionViewHolder passes it to LazyKt.lazy, so the lookup runs
 * once, on the first getViewModel call, and not when the holder is built.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ReactionsViewModelProvider extends Lambda implements Function0 {
    public final Scope $this_inject;

    public final Qualifier $qualifier;

    public final Function0 $parameters;

    public ReactionsViewModelProvider(Scope $receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.$this_inject.get(Reflection.getOrCreateKotlinClass(ReactionsViewModel.class), this.$qualifier, this.$parameters);
    }
}
