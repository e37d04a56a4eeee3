/*
 * Packages a Koin scope, qualifier and parameter supplier as a zero-argument Kotlin function, the
 * form LazyKt.lazy accepts, for FMDeviceManager's repository delegate.
 */
package com.ixvobex.messenger.sdk.devices;

import com.ixvobex.messenger.sdk.repository.FMDeviceRepo;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the device repository from the given Koin scope when the lazy value is first read.
public final class FMDeviceRepoInjector extends Lambda implements Function0 {
    public final Scope $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    @Override
    public final Object invoke() {
        // FMDeviceManager passes null for both qualifier and parameters, so Koin returns the
        // unqualified FMDeviceRepo definition with no injected parameters. The result is returned
        // as Object, and the caller casts it.
        return this.$this_inject.get(Reflection.getOrCreateKotlinClass(FMDeviceRepo.class), this.$qualifier, this.$parameters);
    }

    public FMDeviceRepoInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = scope;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
