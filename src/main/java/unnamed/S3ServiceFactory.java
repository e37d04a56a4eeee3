/*
 * Resolves the S3Service from a Koin scope, using the stored qualifier and parameter supplier.
 * Wrapped in LazyKt.lazy, as the fetcher does, it runs once, on the first getValue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import com.ixvobex.messenger.sdk.repository.network.S3Service;

public final class S3ServiceFactory extends Lambda implements Function0 {
    private final Scope getScope;
    private final Qualifier qualifier;
    private final Function0 parameters;

    public S3ServiceFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        getScope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Each invoke queries the scope again, so callers needing a single instance rely on the Lazy
     * wrapper.
     */
    @Override
    public final Object invoke() {
        return getScope.get(
                Reflection.getOrCreateKotlinClass(S3Service.class),
                qualifier,
                parameters
        );
    }
}
