package unnamed;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the ThemeColorPalette from the given scope. The qualifier and parameters are passed
 * through unchanged, and may be null.
 * Lazy initializer that looks up ThemeColorPalette in the Koin root scope reached through owner.
 * ChatBackgroundFragment passes null for both qualifier and parameters.
 */
public final class ColorPaletteProvider extends Lambda<ThemeColorPalette> implements Function0<ThemeColorPalette> {
    public final Qualifier $qualifier;
    public final Scope $this_colorPalette;
    public final Function0 $parameters;
    public final ComponentCallbacks owner;

    @Override
    public final ThemeColorPalette invoke() {
        // Each call does a fresh lookup. Any caching comes from the Lazy that wraps this provider.
        Scope scope = this.owner != null ? ComponentCallbackExtKt.getKoin(this.owner).getScopeRegistry().getRootScope() : this.$this_colorPalette;
        return (ThemeColorPalette) scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.$qualifier, this.$parameters);
    }

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_colorPalette = scope;
        this.$qualifier = qualifier;
        this.$parameters = function0;
        this.owner = null;
    }

    public ColorPaletteProvider(final ComponentCallbacks owner, final Qualifier qualifier, final Function0 parameters) {
        super(0);
        this.owner = owner;
        this.$this_colorPalette = null;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
