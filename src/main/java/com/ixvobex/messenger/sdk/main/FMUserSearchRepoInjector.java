/*
 * Serves as the Lazy initializer for FMUserSearchQuery's repository, so the lookup runs when that
 * Lazy is first read and its value is then held by the Lazy.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.repository.FMUserRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/* Resolves the user repository from the given Koin scope when first needed. */
public final class FMUserSearchRepoInjector extends Lambda implements Function0 {
    @NotNull
    public final Scope scope;

    /**
     * Null selects the definition registered without a qualifier.
     */
    @Nullable
    public final Qualifier qualifier;

    /**
     * Null passes no injection parameters.
     */
    @Nullable
    public final Function0 parameters;

    public FMUserSearchRepoInjector(@NotNull Scope scope, @Nullable Qualifier qualifier, @Nullable Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The cast to FMUserRepo does not change the declared Object return type, so callers still
        // cast.
        return (FMUserRepo) this.scope.get(Reflection.getOrCreateKotlinClass(FMUserRepo.class), this.qualifier, this.parameters);
    }

}
