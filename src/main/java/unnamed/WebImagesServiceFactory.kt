package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*
 * service api factory
 */
val WebImagesServiceFactory: Function2<Scope, DefinitionParameters, ImageSearchApi> = { scoped: Scope, _: DefinitionParameters ->
    val serviceGenerator = scoped.get<ServiceGeneratorWebImages>()
    val service = serviceGenerator.createService(ImageSearchApi::class.java)
    service
}
