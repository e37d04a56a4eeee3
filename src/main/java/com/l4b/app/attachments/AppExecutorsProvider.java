/*
 * Resolves the shared AppExecutors instance from the Koin root scope when asked, and serves as the
 * initializer for a Kotlin lazy delegate. The caller supplies the component used to reach Koin,
 * plus an optional qualifier and parameter supplier.
 */
package com.l4b.app.attachments;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppExecutorsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public AppExecutorsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // Each call asks the root scope again; the lazy wrapper around this object is what limits
        // it to one lookup.
        return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppExecutors.class), this.qualifier, this.parameters);
    }
}
