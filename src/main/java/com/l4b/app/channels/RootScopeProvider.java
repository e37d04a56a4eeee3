/*
 * Supplies a ThemeColorPalette from the Koin root scope as a no-argument function. It takes a
 * ComponentCallbacks that locates the Koin instance, an optional qualifier and an optional
 * parameter supplier. CreateChannelActivity wraps it in a Lazy with itself as callbacks and no
 * qualifier or parameters, so the lookup happens on the first palette read.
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
 * Resolves the {@link ThemeColorPalette} from the Koin root scope.
 */
public final class RootScopeProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public RootScopeProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // Declares an arity of zero, matching Function0.
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // Each call looks the palette up again; callers that want a single lookup wrap this in a
        // Lazy, as CreateChannelActivity does.
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.parameters);
    }
}
