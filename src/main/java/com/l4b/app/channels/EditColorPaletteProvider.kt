/*
 * Resolves a ThemeColorPalette from the Koin container reached through the given
 * ComponentCallbacks on every invoke, forwarding the optional qualifier and parameter factory
 * unchanged and caching nothing.
 */
package com.l4b.app.channels

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import unnamed.ThemeColorPalette

class EditColorPaletteProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<ThemeColorPalette?> {
    override fun invoke(): ThemeColorPalette {
        return componentCallbacks.getKoin().get(ThemeColorPalette::class, qualifier, parameters)
    }
}
