/*
 * Looks up DiskNetworkMainExecutors in Koin for an Android component. The Koin instance is found
 * from the stored ComponentCallbacks when invoke runs, not at construction, and its root scope is
 * asked for the type with the stored qualifier and parameter supplier.
 */
package com.l4b.app.rooms;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import unnamed.DiskNetworkMainExecutors;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

public final class AppExecutorsFactory extends Lambda implements Function0 {
    public final Qualifier $qualifier;
    public final Function0 $resultSupplier;
    public final ComponentCallbacks $this_inject;

    public AppExecutorsFactory(ComponentCallbacks $receiver, Qualifier qualifier, Function0 resultSupplier) {
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = qualifier;
        this.$resultSupplier = resultSupplier;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // Because the lookup waits for invoke, RoomDetailActivity can build this in a field
        // initializer, before onCreate.
        Scope rootScope = ComponentCallbackExtKt.getKoin(this.$this_inject).getScopeRegistry().getRootScope();
        return rootScope.get(Reflection.getOrCreateKotlinClass(DiskNetworkMainExecutors.class), this.$qualifier, this.$resultSupplier);
    }
}
