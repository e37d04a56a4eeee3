/*
 * Supplies the ThemeColorPalette to a Kotlin lazy delegate. Each invoke finds the Koin instance
 * reachable from the stored ComponentCallbacks and asks its root scope for the palette, passing
 * the stored qualifier and parameter supplier.
 */
package com.l4b.app.channels;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

/**
 * Resolves the theme color palette from Koin's root scope.
 */
public final class ColorPaletteProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    /**
     * Passed to the root scope's get as the definition parameters supplier. It is not the value
     * returned by invoke.
     */
    public final Function0 result;

    public ColorPaletteProvider(ComponentCallbacks $receiver, Qualifier qualifier, Function0 result) {
        super(0);
        this.callbacks = $receiver;
        this.qualifier = qualifier;
        this.result = result;
    }

    @NotNull
    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // The lookup runs again on every invoke, so wrapping this object in a Lazy is what makes
        // it run once.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.result);
    }
}
