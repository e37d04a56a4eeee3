/*
 * Supplies the AppExecutors instance from Koin on demand. invoke looks it up in the root scope of
 * the Koin container reached through the stored ComponentCallbacks, passing the stored qualifier
 * and parameters. Wrapping the object in a Kotlin lazy therefore defers that lookup until the
 * value is first read.
 */
package com.l4b.app.share;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

public final class AppExecutorsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    @NotNull
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppExecutors.class), this.qualifier, this.parameters);
    }

    public AppExecutorsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
