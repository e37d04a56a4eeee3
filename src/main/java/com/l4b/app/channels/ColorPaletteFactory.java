/*
 * Deferred lookup of ThemeColorPalette through Koin. When invoked, it gets the Koin instance from
 * the stored component and resolves the palette from the root scope, using the stored qualifier
 * and parameter supplier. BusinessChannelActivity wraps this factory in a lazy, so the lookup runs
 * only on the first palette access.
 */
package com.l4b.app.channels;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

// Resolves the ThemeColorPalette from the Koin root scope
public final class ColorPaletteFactory extends Lambda implements Function0 {
    /**
     * The Android component whose Koin instance is used for the lookup.
     */
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public ColorPaletteFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameterSupplier) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameterSupplier;
    }

    @Override
    @NotNull
    public final Object invoke() {
        Scope baseScope = ComponentCallbackExtKt.getKoin(this.$this_inject).getScopeRegistry().getRootScope();
        // A null qualifier and null parameters, as BusinessChannelActivity passes them, ask for
        // the default ThemeColorPalette definition.
        return baseScope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.$qualifier, this.$parameters);
    }
}
