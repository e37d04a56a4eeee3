/*
 * Supplies the AppConfig on demand as a zero-argument Kotlin function, so it can be handed to
 * LazyKt.lazy and look the config up in a Koin scope only on first use.
 */
package com.ixvobex.messenger.sdk.repository.utils;

import com.ixvobex.messenger.sdk.config.AppConfig;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

/**
 * Resolves the AppConfig from the given Koin scope when invoked.
 */
public final class AppConfigProvider extends Lambda implements Function0 {
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public AppConfigProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Looks up the binding by AppConfig's Kotlin class; a null qualifier and null parameters,
        // as FMLog passes, select the unqualified binding with no parameters.
        return (AppConfig) this.scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), this.qualifier, this.parameters);
    }
}
