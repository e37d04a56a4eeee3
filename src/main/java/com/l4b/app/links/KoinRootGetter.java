package com.l4b.app.links;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.ThemeColorPalette;
import unnamed.ha2;
import unnamed.ob2;
import unnamed.xb2;

/**
 * Resolves ThemeColorPalette from Koin for the given component. The qualifier and block are
 * forwarded unchanged and may be null; FMLinkSelectActivity passes null for both.
 */
public final class KoinRootGetter extends ob2 implements ha2 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final ha2 block;

    public KoinRootGetter(ComponentCallbacks componentCallbacks, Qualifier qualifier, ha2 resultSupplier) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.block = resultSupplier;
    }

    @Override
    @NotNull
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        ha2 resultSupplier = this.block;
        // The lookup goes to the root scope, not to a scope tied to the calling activity.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(xb2.a(ThemeColorPalette.class), qualifier, resultSupplier);
    }
}
