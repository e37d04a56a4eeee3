/*
 * Kotlin Function0 that looks up a ThemeColorPalette in the given Koin scope using the stored
 * qualifier and parameters. The view holder passes it to LazyKt.lazy, so invoke runs once per
 * holder and the Lazy caches the result.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ThemePaletteResolver extends Lambda implements Function0 {

	public final Scope scope;
	public final Qualifier qualifier;
	public final Function0 parameters;

	public ThemePaletteResolver(Scope scope, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.scope = scope;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
  public final Object invoke() {
		Scope scope = this.scope;
		Qualifier qualifier = this.qualifier;
		Function0 parameters = this.parameters;
		// A fresh lookup is done on every invoke; with a null qualifier and null parameters,
		// Koin's default definition for the class is used.
		return scope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), qualifier, parameters);
	}
}
