/*
 * Zero-argument function that resolves ThemeColorPalette from the Koin root scope reached through
 * owner, passing qualifier and parameters along. ChatBackgroundFragment wraps it in LazyKt.lazy,
 * so invoke runs on the first getValue and the result is reused after that.
 */
package unnamed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ColorPaletteProvider extends Lambda implements Function0 {

    public final ComponentCallbacks owner;
    public final Function0 parameters;
    public final Qualifier qualifier;

    public ColorPaletteProvider(final ComponentCallbacks owner, final Qualifier qualifier, final Function0 parameters) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    @NotNull
    public final Object invoke() {
        final ComponentCallbacks owner = this.owner;
        final Qualifier qualifier = this.qualifier;
        final Function0 parameters = this.parameters;
        return ComponentCallbackExtKt.getKoin(owner).getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
    }
}
