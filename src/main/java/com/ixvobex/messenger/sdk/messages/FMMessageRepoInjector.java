/*
 * Wraps a Koin lookup of FMMessageRepo as a no-argument Kotlin function, so that a lazy delegate
 * resolves the repository only when it is first read.
 */
package com.ixvobex.messenger.sdk.messages;

import com.ixvobex.messenger.sdk.repository.FMMessageRepo;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the FMMessageRepo from the given Koin scope.
 */
public final class FMMessageRepoInjector extends Lambda implements Function0 {
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public FMMessageRepoInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The stored qualifier and parameters are passed straight to Koin; FMMessageManager passes
        // null for both.
        return (FMMessageRepo) this.scope.get(Reflection.getOrCreateKotlinClass(FMMessageRepo.class), this.qualifier, this.parameters);
    }
}
