package unnamed

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlayerRepositoryFactory : Lambda<ChannelViewModel>(2), (Scope, DefinitionParameters) -> ChannelViewModel {
    /**
     * A channel screen's view model; the channel uuid is the first definition parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelViewModel {
        return ChannelViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), parameters.component1<String>())
    }
}
