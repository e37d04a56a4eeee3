/*
 * Resolves a ChannelsAnalytics instance from the Koin root scope of the component whose callbacks
 * it holds, using the stored qualifier and parameter supplier. As a zero-argument Kotlin function
 * it can be handed to LazyKt.lazy, as ShareToChannelUsersActivity does, so the lookup runs only on
 * first access.
 */
package com.l4b.app.share;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.ChannelsAnalytics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

public final class ChannelsAnalyticsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    @Override
    @NotNull
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope().get(Reflection.getOrCreateKotlinClass(ChannelsAnalytics.class), this.$qualifier, this.$parameters);
    }

    public ChannelsAnalyticsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
