/*
 * Supplies a ThemeColorPalette on demand. invoke reaches the Koin instance bound to the stored
 * component callbacks and fetches the palette from the root scope, passing on the stored qualifier
 * and parameter supplier. FMLinkSelectActivity wraps it in a Kotlin lazy, so the lookup runs once,
 * on first access.
 */
package com.l4b.app.links;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.ThemeColorPalette;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinRootGetter extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 block;

    public KoinRootGetter(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 resultSupplier) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.block = resultSupplier;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // The requested type is fixed to ThemeColorPalette whatever the caller expects; a missing
        // Koin definition surfaces here, on first access.
        return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.block);
    }
}
