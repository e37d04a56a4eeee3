package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelListRepositoryFactory : Lambda<ChannelRepository>(2), (Scope, DefinitionParameters) -> ChannelRepository {
    /**
     * Shares the ChannelDatabase single with the other channel factories. All nine lookups run
     * when this single is first requested, so any unresolvable type fails creation here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelRepository {
        val context = scope.get<Context>()
        val appExecutors = scope.get<AppExecutors>()
        val database = scope.get<ChannelDatabase>()
        val channelService = scope.get<ChannelService>()
        val userService = scope.get<UserApi>()
        val s3Service = scope.get<S3Service>()
        val workspaceRepository = scope.get<WorkspaceRepository>()
        val attachmentRepository = scope.get<AttachmentRepository>()
        val attachmentService = scope.get<AttachmentApi>()
        return ChannelRepositoryImpl(context, appExecutors, database, channelService, userService, s3Service,
                workspaceRepository, attachmentRepository, attachmentService)
    }
}
