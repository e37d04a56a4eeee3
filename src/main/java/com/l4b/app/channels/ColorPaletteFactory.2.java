/*
 * Resolves a ThemeColorPalette from the root scope of the Koin instance tied to the given
 * component, passing the stored qualifier and parameter definition unchanged. ChannelTasksActivity
 * builds it with both set to null and wraps it in a Lazy.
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

public final class ColorPaletteFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 definition;

    public ColorPaletteFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 definition) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.definition = definition;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // Each invoke performs a fresh lookup; any caching comes from the Lazy that wraps this
        // factory.
        return ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.definition);
    }
}
