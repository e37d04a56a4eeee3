package com.l4b.app.notifications;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Koin factory for the lazy appExecutors property. Each call to invoke resolves AppExecutors from
 * the given scope, and the Lazy wrapper makes sure it runs only once.
 */
public final class AppExecutorsInitializer extends Lambda implements Function0 {

    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public AppExecutorsInitializer(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(AppExecutors.class), this.qualifier, this.parameters);
    }
}
