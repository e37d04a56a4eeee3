/*
 * Wrapped by FMRoomQuery in a Kotlin Lazy, so invoke() runs when that value is first read and the
 * repository it returns is kept by the Lazy.
 */
package com.ixvobex.messenger.sdk.main;

import com.ixvobex.messenger.sdk.repository.FMRoomRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/* Resolves the room repository from the given Koin scope when first needed. */
public final class FMRoomRepoInjector extends Lambda implements Function0 {

    @NotNull
    public final Scope scope;

    /**
     * Null selects the definition registered without a qualifier.
     */
    @Nullable
    public final Qualifier qualifier;

    /**
     * Null means the definition is built without injection parameters.
     */
    @Nullable
    public final Function0 parameters;

    public FMRoomRepoInjector(@NotNull Scope scope, @Nullable Qualifier qualifier, @Nullable Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Returns Object, so callers cast the result to FMRoomRepo.
        return this.scope.get(
                Reflection.getOrCreateKotlinClass(FMRoomRepo.class), this.qualifier, this.parameters);
    }

}
