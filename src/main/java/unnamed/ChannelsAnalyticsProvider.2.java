package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Lazy initializer that fetches ChannelsAnalytics from the given Koin scope, with optional
 * qualifier and parameters, each time it is invoked.
 */
public final class ChannelsAnalyticsProvider extends Lambda implements ResultSupplier {
    public final Scope $this_getChannelsAnalytics;
    public final Qualifier $qualifier;
    public final ResultSupplier $parameters;

    public ChannelsAnalyticsProvider(Scope $receiver, Qualifier $qualifier, ResultSupplier $parameters) {
        super(0);
        this.$this_getChannelsAnalytics = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }

    @Override
    public final Object invoke() {
        return this.$this_getChannelsAnalytics.get(Reflection.getOrCreateKotlinClass(ChannelsAnalytics.class), this.$qualifier, this.$parameters);
    }
}
