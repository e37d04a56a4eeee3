package com.l4b.app.share;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.ChannelsAnalytics;
import unnamed.Lambda;
import unnamed.Reflection;
import unnamed.ResultSupplier;

/**
 * Resolves ChannelsAnalytics from the Koin root scope on every invoke. The activity wraps it in a
 * Lazy and passes null for both the qualifier and the parameters.
 */
public final class ChannelsAnalyticsProvider extends Lambda implements ResultSupplier {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final ResultSupplier $parameters;

    @Override
    @NotNull
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope().get(Reflection.a(ChannelsAnalytics.class), this.$qualifier, this.$parameters);
    }

    public ChannelsAnalyticsProvider(ComponentCallbacks callbacks, Qualifier qualifier, ResultSupplier parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
