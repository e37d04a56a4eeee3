/*
 * Koin definition for the GoogleApiRepository single, built from a service, the GoogleApiDB and a
 * mapper looked up in turn.
 */
package unnamed

import com.ixvobex.googleapis.repository.db.GoogleApiDB
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GoogleApiRepositoryFactory : Lambda<GoogleApiRepository>(2), (Scope, DefinitionParameters) -> GoogleApiRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GoogleApiRepository {
        val googleApiService = scope.get<GoogleApiService>()
        // The GoogleApiDB single from GoogleApiDatabaseFactory, so this repository shares that one
        // database.
        val db = scope.get<GoogleApiDB>()
        val googleApiMapper = scope.get<GoogleApiMapper>()
        return GoogleApiRepository(googleApiService, db, googleApiMapper)
    }
}
