/*
 * Supplies a ThemeColorPalette on demand for a Kotlin lazy holder. Each invoke finds the Koin
 * instance reached through the stored component callbacks, takes its root scope and resolves the
 * palette there with the stored qualifier and parameter block. ContactDetailActivity passes null
 * for both, so the unqualified definition is resolved.
 */
package com.l4b.app.contacts;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

public final class ColorPaletteLoader extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 block;

    public ColorPaletteLoader(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.block = function0;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.block);
    }
}
