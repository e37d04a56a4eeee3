/*
 * Constructs a new ServiceGeneratorWebImages on every invocation, using neither the scope nor the
 * definition parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ServiceGeneratorWebImagesFactory: (Scope, DefinitionParameters) -> ServiceGeneratorWebImages = { scoped: Scope, _: DefinitionParameters ->
    ServiceGeneratorWebImages()
}
