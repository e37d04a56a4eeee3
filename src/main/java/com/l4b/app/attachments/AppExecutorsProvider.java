package com.l4b.app.attachments;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.AppExecutors;
import unnamed.ha2;
import unnamed.ob2;
import unnamed.xb2;

/**
 * Supplies AppExecutors from the Koin root scope, reached through the given component callbacks.
 * The qualifier and parameters are passed through unchanged.
 */
public final class AppExecutorsProvider extends ob2 implements ha2 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final ha2 parameters;

    public AppExecutorsProvider(ComponentCallbacks callbacks, Qualifier qualifier, ha2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    @NotNull
    public final Object invoke() {
        ComponentCallbacks receiver = this.callbacks;
        Qualifier qualifier = this.qualifier;
        ha2 parameters = this.parameters;
        // The activity passes null for both, which asks for the unqualified definition.
        return ComponentCallbackExtKt.getKoin(receiver).getRootScope().get(xb2.a(AppExecutors.class), qualifier, parameters);
    }
}
