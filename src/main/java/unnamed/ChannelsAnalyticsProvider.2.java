/*
 * Zero-argument Kotlin function that, each time it is invoked, resolves ChannelsAnalytics from the
 * captured Koin scope with the captured qualifier and parameters. ContentReactor wraps it in a
 * lazy, so the lookup happens on first access and not at construction.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChannelsAnalyticsProvider extends Lambda implements Function0 {
    public final Scope $this_getChannelsAnalytics;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public ChannelsAnalyticsProvider(Scope $receiver, Qualifier $qualifier, Function0 $parameters) {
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
