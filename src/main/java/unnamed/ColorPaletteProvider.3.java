/*
 * A function object that looks up a ThemeColorPalette in the stored Koin scope each time it is
 * invoked, passing the stored qualifier and parameters supplier, which may be null.
 * ChannelViewHolder wraps it in a lazy holder, so the lookup runs once per holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ColorPaletteProvider extends Lambda<ThemeColorPalette> implements Function0<ThemeColorPalette> {
    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0<DefinitionParameters> parameters;

    public ColorPaletteProvider(Scope scope, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ThemeColorPalette invoke() {
        return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
    }
}
