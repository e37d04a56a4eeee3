package unnamed

import com.l4b.app.repository.db.ChannelDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the theme colours from the Context and the stored palette.
 */
internal object ThemeColorPaletteFactory :
    Function2<Scope, DefinitionParameters, ThemeColorPalette> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ThemeColorPalette {
        return ThemeColorPaletteProvider(scope.get(), scope.get<ChannelDatabase>().colorPaletteDao())
    }
}
