package com.ixvobex.messenger.sdk.repository.utils;

import com.ixvobex.messenger.sdk.config.AppConfig;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import unnamed.Lambda;
import unnamed.Reflection;
import unnamed.ResultSupplier;

/**
 * Resolves the AppConfig from the given Koin scope when invoked.
 */
public final class AppConfigProvider extends Lambda implements ResultSupplier {
    public final Scope scope;
    public final Qualifier qualifier;
    public final ResultSupplier parameters;

    public AppConfigProvider(Scope scope, Qualifier qualifier, ResultSupplier parameters) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Asks the scope again on every call. FMLog wraps this in a Lazy, so there the lookup runs
     * once. FMLog passes a null qualifier and null parameters.
     */
    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), this.qualifier, this.parameters);
    }
}
