package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EpgRepositoryFactory : Lambda<EpgRepository>(2), (Scope, DefinitionParameters) -> EpgRepository {
    /**
     * The constructor takes ProgramApi before EpgApi; ChannelListRepositoryFactory passes these
     * two the other way round.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EpgRepository {
        val context = scope.get<Context>()
        val programApi = scope.get<ProgramApi>()
        val epgApi = scope.get<EpgApi>()
        return EpgRepository(context, programApi, epgApi)
    }
}
