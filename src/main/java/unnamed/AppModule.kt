package unnamed

import com.ixvobex.googleapis.repository.db.GoogleApiDB
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.db.LogDatabase
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.DefinitionFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

import kotlin.Unit
import kotlin.jvm.functions.Function1
// Declares the app's singletons (Kind.Single) and view models (Kind.Factory) in a Koin module.
object AppModule : Function1<Module, Unit> {
  /**
   * Nothing is built while this runs; the module only records definitions. Singles use Options
   * with createdAtStart false, and factories build only on request. So a definition's dependencies
   * need not be declared above it in this list. Koin looks them up when the instance is first
   * requested, and a dependency that is never declared fails at that moment rather than when the
   * module loads.
   */
  override fun invoke(module: Module) {
    // Each block repeats the same four steps: build a BeanDefinition for one class, attach the
    // object that creates it, set the kind, and declare it on the module. A new definition that
    // skips the kind assignment is left with whatever kind BeanDefinition starts with.
    val appConfigFactory = AppConfigFactory
    val appConfigFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val appConfigFactoryKind: Kind = Kind.Single
    // The two nulls leave the definition without a scope and without a qualifier. It therefore
    // lives at the root and is keyed by its class alone. No secondary types are bound, so only a
    // request for exactly DiskNetworkMainExecutors finds it. A request for a supertype or an
    // interface it implements does not.
    var appConfigFactoryDefinition = BeanDefinition<DiskNetworkMainExecutors>(
        null,
        null,
        DiskNetworkMainExecutors::class
    )
    appConfigFactoryDefinition.definition = appConfigFactory
    // Kind.Single makes Koin run the stored definition once, on the first request, and hand that
    // same instance to every later request. Whatever state the instance holds is shared by all
    // consumers for the life of the Koin context.
    appConfigFactoryDefinition.kind = appConfigFactoryKind
    // Options(false, false) means the instance is not created at start and override is off. With
    // override off, a second definition for DiskNetworkMainExecutors with no qualifier is rejected
    // rather than replacing this one. That applies whether it comes from this module or from
    // another module loaded into the same Koin context. Every primary type in this module appears
    // exactly once, which keeps that rule satisfied.
    module.declareDefinition(appConfigFactoryDefinition, Options(false, false))
    val appExecutorsFactory = AppExecutorsFactory
    val appExecutorsFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val appExecutorsFactoryKind: Kind = Kind.Single
    // AppExecutors2 is a distinct primary type from DiskNetworkMainExecutors. Both can therefore
    // be registered with override off, and a request for one never yields the other.
    var appExecutorsFactoryDefinition = BeanDefinition<AppExecutors2>(
        null,
        null,
        AppExecutors2::class
    )
    appExecutorsFactoryDefinition.definition = appExecutorsFactory
    appExecutorsFactoryDefinition.kind = appExecutorsFactoryKind
    module.declareDefinition(appExecutorsFactoryDefinition, Options(false, false))
    val channelSyncFactory = ChannelSyncFactory
    val channelSyncFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelSyncFactoryKind: Kind = Kind.Single
    var channelSyncFactoryDefinition = BeanDefinition<ChannelSync>(
        null,
        null,
        ChannelSync::class
    )
    channelSyncFactoryDefinition.definition = channelSyncFactory
    channelSyncFactoryDefinition.kind = channelSyncFactoryKind
    module.declareDefinition(channelSyncFactoryDefinition, Options(false, false))
    val s3ClientFactory = S3ClientFactory
    val s3ClientFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val s3ClientFactoryKind: Kind = Kind.Single
    // EpgApi is a singleton. Its definition runs once, on the first request.
    var s3ClientFactoryDefinition = BeanDefinition<EpgApi>(
        null,
        null,
        EpgApi::class
    )
    s3ClientFactoryDefinition.definition = s3ClientFactory
    s3ClientFactoryDefinition.kind = s3ClientFactoryKind
    module.declareDefinition(s3ClientFactoryDefinition, Options(false, false))
    val channelCacheFactory = ChannelCacheFactory
    val channelCacheFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelCacheFactoryKind: Kind = Kind.Single
    // CacheStore is a singleton, so anything it keeps is visible to every consumer that requests
    // it.
    var channelCacheFactoryDefinition = BeanDefinition<CacheStore>(
        null,
        null,
        CacheStore::class
    )
    channelCacheFactoryDefinition.definition = channelCacheFactory
    channelCacheFactoryDefinition.kind = channelCacheFactoryKind
    module.declareDefinition(channelCacheFactoryDefinition, Options(false, false))
    val tokenStoreFactory = TokenStoreFactory
    val tokenStoreFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val tokenStoreFactoryKind: Kind = Kind.Single
    // TokenStore is a singleton. Every consumer reads and writes through the same instance.
    var tokenStoreFactoryDefinition = BeanDefinition<TokenStore>(
        null,
        null,
        TokenStore::class
    )
    tokenStoreFactoryDefinition.definition = tokenStoreFactory
    tokenStoreFactoryDefinition.kind = tokenStoreFactoryKind
    module.declareDefinition(tokenStoreFactoryDefinition, Options(false, false))
    val contextSyncRepositoryFactory = ContextSyncRepositoryFactory
    val contextSyncRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val contextSyncRepositoryFactoryKind: Kind = Kind.Single
    // AccountRepository is a singleton, shared across the Koin context.
    var contextSyncRepositoryFactoryDefinition = BeanDefinition<AccountRepository>(
        null,
        null,
        AccountRepository::class
    )
    contextSyncRepositoryFactoryDefinition.definition = contextSyncRepositoryFactory
    contextSyncRepositoryFactoryDefinition.kind = contextSyncRepositoryFactoryKind
    module.declareDefinition(contextSyncRepositoryFactoryDefinition, Options(false, false))
    val contextHelperFactory = ContextHelperFactory
    val contextHelperFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val contextHelperFactoryKind: Kind = Kind.Single
    // FirebaseConfigRepo is a singleton, built the first time it is requested.
    var contextHelperFactoryDefinition = BeanDefinition<FirebaseConfigRepo>(
        null,
        null,
        FirebaseConfigRepo::class
    )
    contextHelperFactoryDefinition.definition = contextHelperFactory
    contextHelperFactoryDefinition.kind = contextHelperFactoryKind
    module.declareDefinition(contextHelperFactoryDefinition, Options(false, false))
    val countryListSourceFactory = CountryListSourceFactory
    val countryListSourceFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val countryListSourceFactoryKind: Kind = Kind.Single
    var countryListSourceFactoryDefinition = BeanDefinition<CountryListSource>(
        null,
        null,
        CountryListSource::class
    )
    countryListSourceFactoryDefinition.definition = countryListSourceFactory
    countryListSourceFactoryDefinition.kind = countryListSourceFactoryKind
    module.declareDefinition(countryListSourceFactoryDefinition, Options(false, false))
    val channelManagerFactory = ChannelManagerFactory
    val channelManagerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelManagerFactoryKind: Kind = Kind.Single
    // WorkspaceRepository3 is a singleton, created on first request.
    var channelManagerFactoryDefinition = BeanDefinition<WorkspaceRepository3>(
        null,
        null,
        WorkspaceRepository3::class
    )
    channelManagerFactoryDefinition.definition = channelManagerFactory
    channelManagerFactoryDefinition.kind = channelManagerFactoryKind
    module.declareDefinition(channelManagerFactoryDefinition, Options(false, false))
    val channelSyncManagerFactory = ChannelSyncManagerFactory
    val channelSyncManagerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelSyncManagerFactoryKind: Kind = Kind.Single
    // UserRepository2 is a singleton. All consumers see the same instance and whatever it holds.
    var channelSyncManagerFactoryDefinition = BeanDefinition<UserRepository2>(
        null,
        null,
        UserRepository2::class
    )
    channelSyncManagerFactoryDefinition.definition = channelSyncManagerFactory
    channelSyncManagerFactoryDefinition.kind = channelSyncManagerFactoryKind
    module.declareDefinition(channelSyncManagerFactoryDefinition, Options(false, false))
    val channelListRepositoryFactory = ChannelListRepositoryFactory
    val channelListRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelListRepositoryFactoryKind: Kind = Kind.Single
    var channelListRepositoryFactoryDefinition = BeanDefinition<ChannelRepository>(
        null,
        null,
        ChannelRepository::class
    )
    channelListRepositoryFactoryDefinition.definition = channelListRepositoryFactory
    channelListRepositoryFactoryDefinition.kind = channelListRepositoryFactoryKind
    module.declareDefinition(channelListRepositoryFactoryDefinition, Options(false, false))
    val googleApiRepositoryFactory = GoogleApiRepositoryFactory
    val googleApiRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val googleApiRepositoryFactoryKind: Kind = Kind.Single
    // HttpClient is a single, so one instance serves every consumer that requests it.
    var googleApiRepositoryFactoryDefinition = BeanDefinition<HttpClient>(
        null,
        null,
        HttpClient::class
    )
    googleApiRepositoryFactoryDefinition.definition = googleApiRepositoryFactory
    googleApiRepositoryFactoryDefinition.kind = googleApiRepositoryFactoryKind
    module.declareDefinition(googleApiRepositoryFactoryDefinition, Options(false, false))
    val epgRepositoryFactory = EpgRepositoryFactory
    val epgRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val epgRepositoryFactoryKind: Kind = Kind.Single
    // AttachmentRepository is a singleton, while AttachmentRepository2 further down is a factory
    // tagged as a view model. The two classes therefore have different lifetimes even though both
    // are registered here.
    var epgRepositoryFactoryDefinition = BeanDefinition<AttachmentRepository>(
        null,
        null,
        AttachmentRepository::class
    )
    epgRepositoryFactoryDefinition.definition = epgRepositoryFactory
    epgRepositoryFactoryDefinition.kind = epgRepositoryFactoryKind
    module.declareDefinition(epgRepositoryFactoryDefinition, Options(false, false))
    val favoriteRepositoryFactory = FavoriteRepositoryFactory
    val favoriteRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val favoriteRepositoryFactoryKind: Kind = Kind.Single
    var favoriteRepositoryFactoryDefinition = BeanDefinition<CallLogRepository>(
        null,
        null,
        CallLogRepository::class
    )
    favoriteRepositoryFactoryDefinition.definition = favoriteRepositoryFactory
    favoriteRepositoryFactoryDefinition.kind = favoriteRepositoryFactoryKind
    module.declareDefinition(favoriteRepositoryFactoryDefinition, Options(false, false))
    val channelStoreFactory = ChannelStoreFactory
    val channelStoreFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelStoreFactoryKind: Kind = Kind.Single
    // ChannelStoreDao is a singleton, so one instance is handed to every consumer.
    var channelStoreFactoryDefinition = BeanDefinition<ChannelStoreDao>(
        null,
        null,
        ChannelStoreDao::class
    )
    channelStoreFactoryDefinition.definition = channelStoreFactory
    channelStoreFactoryDefinition.kind = channelStoreFactoryKind
    module.declareDefinition(channelStoreFactoryDefinition, Options(false, false))
    val channelDataFactory = ChannelDataFactory
    val channelDataFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelDataFactoryKind: Kind = Kind.Single
    var channelDataFactoryDefinition = BeanDefinition<GroupRepository>(
        null,
        null,
        GroupRepository::class
    )
    channelDataFactoryDefinition.definition = channelDataFactory
    channelDataFactoryDefinition.kind = channelDataFactoryKind
    module.declareDefinition(channelDataFactoryDefinition, Options(false, false))
    val favoritesFactory = FavoritesFactory
    val favoritesFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val favoritesFactoryKind: Kind = Kind.Single
    // RemoteSettingsRepository is a singleton shared by all its consumers.
    var favoritesFactoryDefinition = BeanDefinition<RemoteSettingsRepository>(
        null,
        null,
        RemoteSettingsRepository::class
    )
    favoritesFactoryDefinition.definition = favoritesFactory
    favoritesFactoryDefinition.kind = favoritesFactoryKind
    module.declareDefinition(favoritesFactoryDefinition, Options(false, false))
    val serviceGeneratorFactory = ServiceGeneratorFactory
    val serviceGeneratorFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val serviceGeneratorFactoryKind: Kind = Kind.Single
    var serviceGeneratorFactoryDefinition = BeanDefinition<ApiClient2>(
        null,
        null,
        ApiClient2::class
    )
    serviceGeneratorFactoryDefinition.definition = serviceGeneratorFactory
    serviceGeneratorFactoryDefinition.kind = serviceGeneratorFactoryKind
    module.declareDefinition(serviceGeneratorFactoryDefinition, Options(false, false))
    val authServiceFactory = AuthServiceFactory
    val authServiceFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val authServiceFactoryKind: Kind = Kind.Single
    // SessionService is a singleton. Every consumer receives the same instance.
    var authServiceFactoryDefinition = BeanDefinition<SessionService>(
        null,
        null,
        SessionService::class
    )
    authServiceFactoryDefinition.definition = authServiceFactory
    authServiceFactoryDefinition.kind = authServiceFactoryKind
    module.declareDefinition(authServiceFactoryDefinition, Options(false, false))
    val authApiFactory = AuthApiFactory
    val authApiFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val authApiFactoryKind: Kind = Kind.Single
    var authApiFactoryDefinition = BeanDefinition<AuthApi>(
        null,
        null,
        AuthApi::class
    )
    authApiFactoryDefinition.definition = authApiFactory
    authApiFactoryDefinition.kind = authApiFactoryKind
    module.declareDefinition(authApiFactoryDefinition, Options(false, false))
    val apiClientFactory = ApiClientFactory
    val apiClientFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val apiClientFactoryKind: Kind = Kind.Single
    // ApiClient and ApiClient2 are separate primary types, each registered once. A consumer
    // receives the one whose class it asks for, and changing a requested type from one to the
    // other switches which singleton it gets.
    var apiClientFactoryDefinition = BeanDefinition<ApiClient>(
        null,
        null,
        ApiClient::class
    )
    apiClientFactoryDefinition.definition = apiClientFactory
    apiClientFactoryDefinition.kind = apiClientFactoryKind
    module.declareDefinition(apiClientFactoryDefinition, Options(false, false))
    val userApiFactory = UserApiFactory
    val userApiFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val userApiFactoryKind: Kind = Kind.Single
    var userApiFactoryDefinition = BeanDefinition<UserApi>(
        null,
        null,
        UserApi::class
    )
    userApiFactoryDefinition.definition = userApiFactory
    userApiFactoryDefinition.kind = userApiFactoryKind
    module.declareDefinition(userApiFactoryDefinition, Options(false, false))
    val contentApiFactory = ContentApiFactory
    val contentApiFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val contentApiFactoryKind: Kind = Kind.Single
    var contentApiFactoryDefinition = BeanDefinition<ContentApi>(
        null,
        null,
        ContentApi::class
    )
    contentApiFactoryDefinition.definition = contentApiFactory
    contentApiFactoryDefinition.kind = contentApiFactoryKind
    module.declareDefinition(contentApiFactoryDefinition, Options(false, false))
    val personaApiFactory = PersonaApiFactory
    val personaApiFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val personaApiFactoryKind: Kind = Kind.Single
    var personaApiFactoryDefinition = BeanDefinition<PersonaApi>(
        null,
        null,
        PersonaApi::class
    )
    personaApiFactoryDefinition.definition = personaApiFactory
    personaApiFactoryDefinition.kind = personaApiFactoryKind
    module.declareDefinition(personaApiFactoryDefinition, Options(false, false))
    val attachmentApiFactory = AttachmentApiFactory
    val attachmentApiFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val attachmentApiFactoryKind: Kind = Kind.Single
    var attachmentApiFactoryDefinition = BeanDefinition<AttachmentApi>(
        null,
        null,
        AttachmentApi::class
    )
    attachmentApiFactoryDefinition.definition = attachmentApiFactory
    attachmentApiFactoryDefinition.kind = attachmentApiFactoryKind
    module.declareDefinition(attachmentApiFactoryDefinition, Options(false, false))
    val workspaceServiceFactory = WorkspaceServiceFactory
    val workspaceServiceFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val workspaceServiceFactoryKind: Kind = Kind.Single
    var workspaceServiceFactoryDefinition = BeanDefinition<WorkspaceService>(
        null,
        null,
        WorkspaceService::class
    )
    workspaceServiceFactoryDefinition.definition = workspaceServiceFactory
    workspaceServiceFactoryDefinition.kind = workspaceServiceFactoryKind
    module.declareDefinition(workspaceServiceFactoryDefinition, Options(false, false))
    val remoteApiFactory = RemoteApiFactory
    val remoteApiFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val remoteApiFactoryKind: Kind = Kind.Single
    var remoteApiFactoryDefinition = BeanDefinition<RemoteApi>(
        null,
        null,
        RemoteApi::class
    )
    remoteApiFactoryDefinition.definition = remoteApiFactory
    remoteApiFactoryDefinition.kind = remoteApiFactoryKind
    module.declareDefinition(remoteApiFactoryDefinition, Options(false, false))
    val groupApiFactory = GroupApiFactory
    val groupApiFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val groupApiFactoryKind: Kind = Kind.Single
    var groupApiFactoryDefinition = BeanDefinition<GroupApi>(
        null,
        null,
        GroupApi::class
    )
    groupApiFactoryDefinition.definition = groupApiFactory
    groupApiFactoryDefinition.kind = groupApiFactoryKind
    module.declareDefinition(groupApiFactoryDefinition, Options(false, false))
    val apiServiceFactory = ApiServiceFactory
    val apiServiceFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val apiServiceFactoryKind: Kind = Kind.Single
    var apiServiceFactoryDefinition = BeanDefinition<ApiService>(
        null,
        null,
        ApiService::class
    )
    apiServiceFactoryDefinition.definition = apiServiceFactory
    apiServiceFactoryDefinition.kind = apiServiceFactoryKind
    module.declareDefinition(apiServiceFactoryDefinition, Options(false, false))
    val serviceGeneratorWebImagesFactory = ServiceGeneratorWebImagesFactory
    val serviceGeneratorWebImagesFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val serviceGeneratorWebImagesFactoryKind: Kind = Kind.Single
    var serviceGeneratorWebImagesFactoryDefinition = BeanDefinition<ServiceGeneratorWebImages>(
        null,
        null,
        ServiceGeneratorWebImages::class
    )
    serviceGeneratorWebImagesFactoryDefinition.definition = serviceGeneratorWebImagesFactory
    serviceGeneratorWebImagesFactoryDefinition.kind = serviceGeneratorWebImagesFactoryKind
    module.declareDefinition(serviceGeneratorWebImagesFactoryDefinition, Options(false, false))
    val webImagesServiceFactory = WebImagesServiceFactory
    val webImagesServiceFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val webImagesServiceFactoryKind: Kind = Kind.Single
    var webImagesServiceFactoryDefinition = BeanDefinition<ImageSearchApi>(
        null,
        null,
        ImageSearchApi::class
    )
    webImagesServiceFactoryDefinition.definition = webImagesServiceFactory
    webImagesServiceFactoryDefinition.kind = webImagesServiceFactoryKind
    module.declareDefinition(webImagesServiceFactoryDefinition, Options(false, false))
    val logDatabaseProvider = LogDatabaseProvider
    val logDatabaseProviderDefinitionFactory: DefinitionFactory = DefinitionFactory
    val logDatabaseProviderKind: Kind = Kind.Single
    // The log database is a singleton, so every consumer works with one shared instance. A Factory
    // here would build a separate instance on each request.
    var logDatabaseProviderDefinition = BeanDefinition<LogDatabase>(
        null,
        null,
        LogDatabase::class
    )
    logDatabaseProviderDefinition.definition = logDatabaseProvider
    logDatabaseProviderDefinition.kind = logDatabaseProviderKind
    module.declareDefinition(logDatabaseProviderDefinition, Options(false, false))
    val channelDatabaseFactory = ChannelDatabaseFactory
    val channelDatabaseFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelDatabaseFactoryKind: Kind = Kind.Single
    // ChannelDatabase is also Single, and for the same reason. Repositories that request it all
    // receive the same instance rather than one each.
    var channelDatabaseFactoryDefinition = BeanDefinition<ChannelDatabase>(
        null,
        null,
        ChannelDatabase::class
    )
    channelDatabaseFactoryDefinition.definition = channelDatabaseFactory
    channelDatabaseFactoryDefinition.kind = channelDatabaseFactoryKind
    module.declareDefinition(channelDatabaseFactoryDefinition, Options(false, false))
    val googleApiDatabaseFactory = GoogleApiDatabaseFactory
    val googleApiDatabaseFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val googleApiDatabaseFactoryKind: Kind = Kind.Single
    // GoogleApiDB is Single like the other two databases. Only this class, imported from another
    // package, resolves it, because no secondary type is bound.
    var googleApiDatabaseFactoryDefinition = BeanDefinition<GoogleApiDB>(
        null,
        null,
        GoogleApiDB::class
    )
    googleApiDatabaseFactoryDefinition.definition = googleApiDatabaseFactory
    googleApiDatabaseFactoryDefinition.kind = googleApiDatabaseFactoryKind
    module.declareDefinition(googleApiDatabaseFactoryDefinition, Options(false, false))
    val userSessionManagerFactory = UserSessionManagerFactory
    val userSessionManagerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    // From here on the definitions are Kind.Factory. Each request runs the definition again and
    // returns a new instance, so two screens never share a view model through this module. Keeping
    // one instance per screen is left to the view model lookup that resolves these, not to the
    // module.
    val userSessionManagerFactoryKind: Kind = Kind.Factory
    var userSessionManagerFactoryDefinition = BeanDefinition<RoomListViewModel>(
        null,
        null,
        RoomListViewModel::class
    )
    userSessionManagerFactoryDefinition.definition = userSessionManagerFactory
    userSessionManagerFactoryDefinition.kind = userSessionManagerFactoryKind
    // Options(override = false) leaves createdAtStart at its default of false. These factories
    // therefore carry the same options as the Options(false, false) used for the singletons. The
    // named argument changes only how the call reads.
    module.declareDefinition(userSessionManagerFactoryDefinition, Options(override = false))
    // setIsViewModel tags this definition for Koin's androidx view model support. In this module,
    // every Kind.Factory definition carries the tag and no Kind.Single definition does. A new
    // factory added among these blocks needs the same call to be treated like its neighbours.
    userSessionManagerFactoryDefinition.setIsViewModel()
    val configLoaderFactory = ConfigLoaderFactory
    val configLoaderFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val configLoaderFactoryKind: Kind = Kind.Factory
    // ConfigLoader is a factory with the view model tag. A consumer that needs to share one
    // instance must pass it along itself, since this module will not.
    var configLoaderFactoryDefinition = BeanDefinition<ConfigLoader>(
        null,
        null,
        ConfigLoader::class
    )
    configLoaderFactoryDefinition.definition = configLoaderFactory
    configLoaderFactoryDefinition.kind = configLoaderFactoryKind
    module.declareDefinition(configLoaderFactoryDefinition, Options(override = false))
    configLoaderFactoryDefinition.setIsViewModel()
    val programInfoMapperFactory = ProgramInfoMapperFactory
    val programInfoMapperFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val programInfoMapperFactoryKind: Kind = Kind.Factory
    // AttachmentRepository2 is built anew on every request. This differs from AttachmentRepository
    // above, which is shared.
    var programInfoMapperFactoryDefinition = BeanDefinition<AttachmentRepository2>(
        null,
        null,
        AttachmentRepository2::class
    )
    programInfoMapperFactoryDefinition.definition = programInfoMapperFactory
    programInfoMapperFactoryDefinition.kind = programInfoMapperFactoryKind
    module.declareDefinition(programInfoMapperFactoryDefinition, Options(override = false))
    programInfoMapperFactoryDefinition.setIsViewModel()
    val playerRepositoryFactory = PlayerRepositoryFactory
    val playerRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val playerRepositoryFactoryKind: Kind = Kind.Factory
    var playerRepositoryFactoryDefinition = BeanDefinition<ChannelViewModel>(
        null,
        null,
        ChannelViewModel::class
    )
    playerRepositoryFactoryDefinition.definition = playerRepositoryFactory
    playerRepositoryFactoryDefinition.kind = playerRepositoryFactoryKind
    module.declareDefinition(playerRepositoryFactoryDefinition, Options(override = false))
    playerRepositoryFactoryDefinition.setIsViewModel()
    val streamLoaderFactory = StreamLoaderFactory
    val streamLoaderFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val streamLoaderFactoryKind: Kind = Kind.Factory
    // ChannelDataSource is registered as a tagged factory. Each request receives its own instance
    // rather than a shared one.
    var streamLoaderFactoryDefinition = BeanDefinition<ChannelDataSource>(
        null,
        null,
        ChannelDataSource::class
    )
    streamLoaderFactoryDefinition.definition = streamLoaderFactory
    streamLoaderFactoryDefinition.kind = streamLoaderFactoryKind
    module.declareDefinition(streamLoaderFactoryDefinition, Options(override = false))
    streamLoaderFactoryDefinition.setIsViewModel()
    val programLoaderFactory = ProgramLoaderFactory
    val programLoaderFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val programLoaderFactoryKind: Kind = Kind.Factory
    // ContentViewModel2 and ContentViewModel further down are separate primary types, each
    // declared once. Requesting one never returns the other.
    var programLoaderFactoryDefinition = BeanDefinition<ContentViewModel2>(
        null,
        null,
        ContentViewModel2::class
    )
    programLoaderFactoryDefinition.definition = programLoaderFactory
    programLoaderFactoryDefinition.kind = programLoaderFactoryKind
    module.declareDefinition(programLoaderFactoryDefinition, Options(override = false))
    programLoaderFactoryDefinition.setIsViewModel()
    val sessionLoaderFactory = SessionLoaderFactory
    val sessionLoaderFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val sessionLoaderFactoryKind: Kind = Kind.Factory
    var sessionLoaderFactoryDefinition = BeanDefinition<ChannelEditViewModel>(
        null,
        null,
        ChannelEditViewModel::class
    )
    sessionLoaderFactoryDefinition.definition = sessionLoaderFactory
    sessionLoaderFactoryDefinition.kind = sessionLoaderFactoryKind
    module.declareDefinition(sessionLoaderFactoryDefinition, Options(override = false))
    sessionLoaderFactoryDefinition.setIsViewModel()
    val searchLoaderFactory = SearchLoaderFactory
    val searchLoaderFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val searchLoaderFactoryKind: Kind = Kind.Factory
    var searchLoaderFactoryDefinition = BeanDefinition<ChannelInfoViewModel>(
        null,
        null,
        ChannelInfoViewModel::class
    )
    searchLoaderFactoryDefinition.definition = searchLoaderFactory
    searchLoaderFactoryDefinition.kind = searchLoaderFactoryKind
    module.declareDefinition(searchLoaderFactoryDefinition, Options(override = false))
    searchLoaderFactoryDefinition.setIsViewModel()
    val userStoreFactory = UserStoreFactory
    val userStoreFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val userStoreFactoryKind: Kind = Kind.Factory
    // ChannelContentViewModel and ChannelContentViewModel2 are registered as two independent
    // factories. Each request for either class builds a fresh instance of that class only.
    var userStoreFactoryDefinition = BeanDefinition<ChannelContentViewModel>(
        null,
        null,
        ChannelContentViewModel::class
    )
    userStoreFactoryDefinition.definition = userStoreFactory
    userStoreFactoryDefinition.kind = userStoreFactoryKind
    module.declareDefinition(userStoreFactoryDefinition, Options(override = false))
    userStoreFactoryDefinition.setIsViewModel()
    val epgLoaderFactory = EpgLoaderFactory
    val epgLoaderFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val epgLoaderFactoryKind: Kind = Kind.Factory
    var epgLoaderFactoryDefinition = BeanDefinition<ChannelDetailViewModel>(
        null,
        null,
        ChannelDetailViewModel::class
    )
    epgLoaderFactoryDefinition.definition = epgLoaderFactory
    epgLoaderFactoryDefinition.kind = epgLoaderFactoryKind
    module.declareDefinition(epgLoaderFactoryDefinition, Options(override = false))
    epgLoaderFactoryDefinition.setIsViewModel()
    val createChannelTaskViewModelFactory = CreateChannelTaskViewModelFactory
    val createChannelTaskViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val createChannelTaskViewModelFactoryKind: Kind = Kind.Factory
    var createChannelTaskViewModelFactoryDefinition = BeanDefinition<CreateChannelTaskViewModel>(
        null,
        null,
        CreateChannelTaskViewModel::class
    )
    createChannelTaskViewModelFactoryDefinition.definition = createChannelTaskViewModelFactory
    createChannelTaskViewModelFactoryDefinition.kind = createChannelTaskViewModelFactoryKind
    module.declareDefinition(createChannelTaskViewModelFactoryDefinition, Options(override = false))
    createChannelTaskViewModelFactoryDefinition.setIsViewModel()
    val editChannelTaskViewModelFactory = EditChannelTaskViewModelFactory
    val editChannelTaskViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val editChannelTaskViewModelFactoryKind: Kind = Kind.Factory
    var editChannelTaskViewModelFactoryDefinition = BeanDefinition<EditChannelTaskViewModel>(
        null,
        null,
        EditChannelTaskViewModel::class
    )
    editChannelTaskViewModelFactoryDefinition.definition = editChannelTaskViewModelFactory
    editChannelTaskViewModelFactoryDefinition.kind = editChannelTaskViewModelFactoryKind
    module.declareDefinition(editChannelTaskViewModelFactoryDefinition, Options(override = false))
    editChannelTaskViewModelFactoryDefinition.setIsViewModel()
    val channelFollowersViewModelFactory = ChannelFollowersViewModelFactory
    val channelFollowersViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelFollowersViewModelFactoryKind: Kind = Kind.Factory
    var channelFollowersViewModelFactoryDefinition = BeanDefinition<ChannelFollowersViewModel>(
        null,
        null,
        ChannelFollowersViewModel::class
    )
    channelFollowersViewModelFactoryDefinition.definition = channelFollowersViewModelFactory
    channelFollowersViewModelFactoryDefinition.kind = channelFollowersViewModelFactoryKind
    module.declareDefinition(channelFollowersViewModelFactoryDefinition, Options(override = false))
    channelFollowersViewModelFactoryDefinition.setIsViewModel()
    val channelSearchViewModelFactory = ChannelSearchViewModelFactory
    val channelSearchViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelSearchViewModelFactoryKind: Kind = Kind.Factory
    var channelSearchViewModelFactoryDefinition = BeanDefinition<ChannelSearchViewModel>(
        null,
        null,
        ChannelSearchViewModel::class
    )
    channelSearchViewModelFactoryDefinition.definition = channelSearchViewModelFactory
    channelSearchViewModelFactoryDefinition.kind = channelSearchViewModelFactoryKind
    module.declareDefinition(channelSearchViewModelFactoryDefinition, Options(override = false))
    channelSearchViewModelFactoryDefinition.setIsViewModel()
    val channelListViewModelFactory = ChannelListViewModelFactory
    val channelListViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelListViewModelFactoryKind: Kind = Kind.Factory
    var channelListViewModelFactoryDefinition = BeanDefinition<ChannelListViewModel>(
        null,
        null,
        ChannelListViewModel::class
    )
    channelListViewModelFactoryDefinition.definition = channelListViewModelFactory
    channelListViewModelFactoryDefinition.kind = channelListViewModelFactoryKind
    module.declareDefinition(channelListViewModelFactoryDefinition, Options(override = false))
    channelListViewModelFactoryDefinition.setIsViewModel()
    val channelAttachmentsViewModel2Factory = ChannelAttachmentsViewModel2Factory
    val channelAttachmentsViewModel2FactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelAttachmentsViewModel2FactoryKind: Kind = Kind.Factory
    // ChannelAttachmentsViewModel2 and ChannelAttachmentsViewModel are separate entries. Both are
    // factories with the view model tag.
    var channelAttachmentsViewModel2FactoryDefinition = BeanDefinition<ChannelAttachmentsViewModel2>(
        null,
        null,
        ChannelAttachmentsViewModel2::class
    )
    channelAttachmentsViewModel2FactoryDefinition.definition = channelAttachmentsViewModel2Factory
    channelAttachmentsViewModel2FactoryDefinition.kind = channelAttachmentsViewModel2FactoryKind
    module.declareDefinition(channelAttachmentsViewModel2FactoryDefinition, Options(override = false))
    channelAttachmentsViewModel2FactoryDefinition.setIsViewModel()
    val keyedRepositoryFactory = KeyedRepositoryFactory
    val keyedRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val keyedRepositoryFactoryKind: Kind = Kind.Factory
    // KeyedRepository gets the same treatment as the view models around it: a new instance per
    // request and the view model tag. Nothing here shares it between consumers.
    var keyedRepositoryFactoryDefinition = BeanDefinition<KeyedRepository>(
        null,
        null,
        KeyedRepository::class
    )
    keyedRepositoryFactoryDefinition.definition = keyedRepositoryFactory
    keyedRepositoryFactoryDefinition.kind = keyedRepositoryFactoryKind
    module.declareDefinition(keyedRepositoryFactoryDefinition, Options(override = false))
    keyedRepositoryFactoryDefinition.setIsViewModel()
    val keyedRemoteRepositoryFactory = KeyedRemoteRepositoryFactory
    val keyedRemoteRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val keyedRemoteRepositoryFactoryKind: Kind = Kind.Factory
    var keyedRemoteRepositoryFactoryDefinition =
            BeanDefinition<ChannelAttachmentsViewModel>(
        null,
        null,
        ChannelAttachmentsViewModel::class
    )
    keyedRemoteRepositoryFactoryDefinition.definition = keyedRemoteRepositoryFactory
    keyedRemoteRepositoryFactoryDefinition.kind = keyedRemoteRepositoryFactoryKind
    module.declareDefinition(keyedRemoteRepositoryFactoryDefinition, Options(override = false))
    keyedRemoteRepositoryFactoryDefinition.setIsViewModel()
    val keyedLocalRepositoryFactory = KeyedLocalRepositoryFactory
    val keyedLocalRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val keyedLocalRepositoryFactoryKind: Kind = Kind.Factory
    var keyedLocalRepositoryFactoryDefinition =
        BeanDefinition<ChannelLocationAttachmentsViewModel>(
        null,
        null,
        ChannelLocationAttachmentsViewModel::class
    )
    keyedLocalRepositoryFactoryDefinition.definition = keyedLocalRepositoryFactory
    keyedLocalRepositoryFactoryDefinition.kind = keyedLocalRepositoryFactoryKind
    module.declareDefinition(keyedLocalRepositoryFactoryDefinition, Options(override = false))
    keyedLocalRepositoryFactoryDefinition.setIsViewModel()
    val keyedSyncRepositoryFactory = KeyedSyncRepositoryFactory
    val keyedSyncRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val keyedSyncRepositoryFactoryKind: Kind = Kind.Factory
    // KeyedSyncRepository is likewise a tagged factory. Any state it builds up stays with the
    // instance that was handed out.
    var keyedSyncRepositoryFactoryDefinition = BeanDefinition<KeyedSyncRepository>(
        null,
        null,
        KeyedSyncRepository::class
    )
    keyedSyncRepositoryFactoryDefinition.definition = keyedSyncRepositoryFactory
    keyedSyncRepositoryFactoryDefinition.kind = keyedSyncRepositoryFactoryKind
    module.declareDefinition(keyedSyncRepositoryFactoryDefinition, Options(override = false))
    keyedSyncRepositoryFactoryDefinition.setIsViewModel()
    val keyedCacheRepositoryFactory = KeyedCacheRepositoryFactory
    val keyedCacheRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val keyedCacheRepositoryFactoryKind: Kind = Kind.Factory
    var keyedCacheRepositoryFactoryDefinition =
            BeanDefinition<ContentViewModel>(
        null,
        null,
        ContentViewModel::class
    )
    keyedCacheRepositoryFactoryDefinition.definition = keyedCacheRepositoryFactory
    keyedCacheRepositoryFactoryDefinition.kind = keyedCacheRepositoryFactoryKind
    module.declareDefinition(keyedCacheRepositoryFactoryDefinition, Options(override = false))
    keyedCacheRepositoryFactoryDefinition.setIsViewModel()
    val keyedConfigRepositoryFactory = KeyedConfigRepositoryFactory
    val keyedConfigRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val keyedConfigRepositoryFactoryKind: Kind = Kind.Factory
    var keyedConfigRepositoryFactoryDefinition =
            BeanDefinition<ContentReactionsViewModel>(
        null,
        null,
        ContentReactionsViewModel::class
    )
    keyedConfigRepositoryFactoryDefinition.definition = keyedConfigRepositoryFactory
    keyedConfigRepositoryFactoryDefinition.kind = keyedConfigRepositoryFactoryKind
    module.declareDefinition(keyedConfigRepositoryFactoryDefinition, Options(override = false))
    keyedConfigRepositoryFactoryDefinition.setIsViewModel()
    val settingsRepositoryFactory = SettingsRepositoryFactory
    val settingsRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val settingsRepositoryFactoryKind: Kind = Kind.Factory
    var settingsRepositoryFactoryDefinition = BeanDefinition<ReactionsViewModel>(
        null,
        null,
        ReactionsViewModel::class
    )
    settingsRepositoryFactoryDefinition.definition = settingsRepositoryFactory
    settingsRepositoryFactoryDefinition.kind = settingsRepositoryFactoryKind
    module.declareDefinition(settingsRepositoryFactoryDefinition, Options(override = false))
    settingsRepositoryFactoryDefinition.setIsViewModel()
    val appInitializerFactory = AppInitializerFactory
    val appInitializerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val appInitializerFactoryKind: Kind = Kind.Factory
    var appInitializerFactoryDefinition = BeanDefinition<UserSearchViewModel>(
        null,
        null,
        UserSearchViewModel::class
    )
    appInitializerFactoryDefinition.definition = appInitializerFactory
    appInitializerFactoryDefinition.kind = appInitializerFactoryKind
    module.declareDefinition(appInitializerFactoryDefinition, Options(override = false))
    appInitializerFactoryDefinition.setIsViewModel()
    val notificationManagerFactory = NotificationManagerFactory
    val notificationManagerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val notificationManagerFactoryKind: Kind = Kind.Factory
    var notificationManagerFactoryDefinition = BeanDefinition<ContentFeedViewModel>(
        null,
        null,
        ContentFeedViewModel::class
    )
    notificationManagerFactoryDefinition.definition = notificationManagerFactory
    notificationManagerFactoryDefinition.kind = notificationManagerFactoryKind
    module.declareDefinition(notificationManagerFactoryDefinition, Options(override = false))
    notificationManagerFactoryDefinition.setIsViewModel()
    val remoteChannelSourceFactory = RemoteChannelSourceFactory
    val remoteChannelSourceFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val remoteChannelSourceFactoryKind: Kind = Kind.Factory
    var remoteChannelSourceFactoryDefinition =
            BeanDefinition<TaskWorkspaceUserViewModel>(
        null,
        null,
        TaskWorkspaceUserViewModel::class
    )
    remoteChannelSourceFactoryDefinition.definition = remoteChannelSourceFactory
    remoteChannelSourceFactoryDefinition.kind = remoteChannelSourceFactoryKind
    module.declareDefinition(remoteChannelSourceFactoryDefinition, Options(override = false))
    remoteChannelSourceFactoryDefinition.setIsViewModel()
    val updateCheckerFactory = UpdateCheckerFactory
    val updateCheckerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val updateCheckerFactoryKind: Kind = Kind.Factory
    var updateCheckerFactoryDefinition = BeanDefinition<TaskUserSearchViewModel>(
        null,
        null,
        TaskUserSearchViewModel::class
    )
    updateCheckerFactoryDefinition.definition = updateCheckerFactory
    updateCheckerFactoryDefinition.kind = updateCheckerFactoryKind
    module.declareDefinition(updateCheckerFactoryDefinition, Options(override = false))
    updateCheckerFactoryDefinition.setIsViewModel()
    val playlistLoaderFactory = PlaylistLoaderFactory
    val playlistLoaderFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val playlistLoaderFactoryKind: Kind = Kind.Factory
    var playlistLoaderFactoryDefinition = BeanDefinition<ChannelContentViewModel2>(
        null,
        null,
        ChannelContentViewModel2::class
    )
    playlistLoaderFactoryDefinition.definition = playlistLoaderFactory
    playlistLoaderFactoryDefinition.kind = playlistLoaderFactoryKind
    module.declareDefinition(playlistLoaderFactoryDefinition, Options(override = false))
    playlistLoaderFactoryDefinition.setIsViewModel()
    val appSettingsFactory = AppSettingsFactory
    val appSettingsFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val appSettingsFactoryKind: Kind = Kind.Factory
    var appSettingsFactoryDefinition = BeanDefinition<AccountViewModel>(
        null,
        null,
        AccountViewModel::class
    )
    appSettingsFactoryDefinition.definition = appSettingsFactory
    appSettingsFactoryDefinition.kind = appSettingsFactoryKind
    module.declareDefinition(appSettingsFactoryDefinition, Options(override = false))
    appSettingsFactoryDefinition.setIsViewModel()
    val notifierFactory = NotifierFactory
    val notifierFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val notifierFactoryKind: Kind = Kind.Factory
    var notifierFactoryDefinition = BeanDefinition<DeepLinkViewModel>(
        null,
        null,
        DeepLinkViewModel::class
    )
    notifierFactoryDefinition.definition = notifierFactory
    notifierFactoryDefinition.kind = notifierFactoryKind
    module.declareDefinition(notifierFactoryDefinition, Options(override = false))
    notifierFactoryDefinition.setIsViewModel()
    val themeStoreFactory = ThemeStoreFactory
    val themeStoreFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val themeStoreFactoryKind: Kind = Kind.Factory
    var themeStoreFactoryDefinition = BeanDefinition<CreateChannelViewModel>(
        null,
        null,
        CreateChannelViewModel::class
    )
    themeStoreFactoryDefinition.definition = themeStoreFactory
    themeStoreFactoryDefinition.kind = themeStoreFactoryKind
    module.declareDefinition(themeStoreFactoryDefinition, Options(override = false))
    themeStoreFactoryDefinition.setIsViewModel()
    val channelListFactory = ChannelListFactory
    val channelListFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelListFactoryKind: Kind = Kind.Factory
    var channelListFactoryDefinition = BeanDefinition<ContentCreateViewModel>(
        null,
        null,
        ContentCreateViewModel::class
    )
    channelListFactoryDefinition.definition = channelListFactory
    channelListFactoryDefinition.kind = channelListFactoryKind
    module.declareDefinition(channelListFactoryDefinition, Options(override = false))
    channelListFactoryDefinition.setIsViewModel()
    val downloadManagerFactory = DownloadManagerFactory
    val downloadManagerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val downloadManagerFactoryKind: Kind = Kind.Factory
    var downloadManagerFactoryDefinition = BeanDefinition<ChannelFollowerViewModel>(
        null,
        null,
        ChannelFollowerViewModel::class
    )
    downloadManagerFactoryDefinition.definition = downloadManagerFactory
    downloadManagerFactoryDefinition.kind = downloadManagerFactoryKind
    module.declareDefinition(downloadManagerFactoryDefinition, Options(override = false))
    downloadManagerFactoryDefinition.setIsViewModel()
    val userSelectionViewModelFactory = UserSelectionViewModelFactory
    val userSelectionViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val userSelectionViewModelFactoryKind: Kind = Kind.Factory
    var userSelectionViewModelFactoryDefinition = BeanDefinition<UserSelectionViewModel>(
        null,
        null,
        UserSelectionViewModel::class
    )
    userSelectionViewModelFactoryDefinition.definition = userSelectionViewModelFactory
    userSelectionViewModelFactoryDefinition.kind = userSelectionViewModelFactoryKind
    module.declareDefinition(userSelectionViewModelFactoryDefinition, Options(override = false))
    userSelectionViewModelFactoryDefinition.setIsViewModel()
    val appViewModelFactory = AppViewModelFactory
    val appViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val appViewModelFactoryKind: Kind = Kind.Factory
    // AppViewModel is a factory with the view model tag. Each resolution builds a new instance.
    var appViewModelFactoryDefinition = BeanDefinition<AppViewModel>(
        null,
        null,
        AppViewModel::class
    )
    appViewModelFactoryDefinition.definition = appViewModelFactory
    appViewModelFactoryDefinition.kind = appViewModelFactoryKind
    module.declareDefinition(appViewModelFactoryDefinition, Options(override = false))
    appViewModelFactoryDefinition.setIsViewModel()
    val profileViewViewModelFactory = ProfileViewViewModelFactory
    val profileViewViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val profileViewViewModelFactoryKind: Kind = Kind.Factory
    var profileViewViewModelFactoryDefinition = BeanDefinition<ProfileViewViewModel>(
        null,
        null,
        ProfileViewViewModel::class
    )
    profileViewViewModelFactoryDefinition.definition = profileViewViewModelFactory
    profileViewViewModelFactoryDefinition.kind = profileViewViewModelFactoryKind
    module.declareDefinition(profileViewViewModelFactoryDefinition, Options(override = false))
    profileViewViewModelFactoryDefinition.setIsViewModel()
    val contactDetailViewModelFactory = ContactDetailViewModelFactory
    val contactDetailViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val contactDetailViewModelFactoryKind: Kind = Kind.Factory
    var contactDetailViewModelFactoryDefinition = BeanDefinition<ContactDetailViewModel>(
        null,
        null,
        ContactDetailViewModel::class
    )
    contactDetailViewModelFactoryDefinition.definition = contactDetailViewModelFactory
    contactDetailViewModelFactoryDefinition.kind = contactDetailViewModelFactoryKind
    module.declareDefinition(contactDetailViewModelFactoryDefinition, Options(override = false))
    contactDetailViewModelFactoryDefinition.setIsViewModel()
    val profileNotificationsViewModelFactory = ProfileNotificationsViewModelFactory
    val profileNotificationsViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val profileNotificationsViewModelFactoryKind: Kind = Kind.Factory
    var profileNotificationsViewModelFactoryDefinition = BeanDefinition<ProfileNotificationsViewModel>(
        null,
        null,
        ProfileNotificationsViewModel::class
    )
    profileNotificationsViewModelFactoryDefinition.definition = profileNotificationsViewModelFactory
    profileNotificationsViewModelFactoryDefinition.kind = profileNotificationsViewModelFactoryKind
    module.declareDefinition(profileNotificationsViewModelFactoryDefinition, Options(override = false))
    profileNotificationsViewModelFactoryDefinition.setIsViewModel()
    val workspaceUserViewModelFactory = WorkspaceUserViewModelFactory
    val workspaceUserViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val workspaceUserViewModelFactoryKind: Kind = Kind.Factory
    var workspaceUserViewModelFactoryDefinition = BeanDefinition<WorkspaceUserViewModel>(
        null,
        null,
        WorkspaceUserViewModel::class
    )
    workspaceUserViewModelFactoryDefinition.definition = workspaceUserViewModelFactory
    workspaceUserViewModelFactoryDefinition.kind = workspaceUserViewModelFactoryKind
    module.declareDefinition(workspaceUserViewModelFactoryDefinition, Options(override = false))
    workspaceUserViewModelFactoryDefinition.setIsViewModel()
    val callLogUserViewModelFactory = CallLogUserViewModelFactory
    val callLogUserViewModelFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val callLogUserViewModelFactoryKind: Kind = Kind.Factory
    var callLogUserViewModelFactoryDefinition = BeanDefinition<CallLogUserViewModel>(
        null,
        null,
        CallLogUserViewModel::class
    )
    callLogUserViewModelFactoryDefinition.definition = callLogUserViewModelFactory
    callLogUserViewModelFactoryDefinition.kind = callLogUserViewModelFactoryKind
    module.declareDefinition(callLogUserViewModelFactoryDefinition, Options(override = false))
    callLogUserViewModelFactoryDefinition.setIsViewModel()
    val contextRepositoryFactory = ContextRepositoryFactory
    val contextRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val contextRepositoryFactoryKind: Kind = Kind.Factory
    var contextRepositoryFactoryDefinition = BeanDefinition<UserAvatarViewModel>(
        null,
        null,
        UserAvatarViewModel::class
    )
    contextRepositoryFactoryDefinition.definition = contextRepositoryFactory
    contextRepositoryFactoryDefinition.kind = contextRepositoryFactoryKind
    module.declareDefinition(contextRepositoryFactoryDefinition, Options(override = false))
    contextRepositoryFactoryDefinition.setIsViewModel()
    val coreRepositoryFactory = CoreRepositoryFactory
    val coreRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val coreRepositoryFactoryKind: Kind = Kind.Factory
    var coreRepositoryFactoryDefinition = BeanDefinition<GroupCreationViewModel>(
        null,
        null,
        GroupCreationViewModel::class
    )
    coreRepositoryFactoryDefinition.definition = coreRepositoryFactory
    coreRepositoryFactoryDefinition.kind = coreRepositoryFactoryKind
    module.declareDefinition(coreRepositoryFactoryDefinition, Options(override = false))
    coreRepositoryFactoryDefinition.setIsViewModel()
    val tripleSourceRepositoryFactory = TripleSourceRepositoryFactory
    val tripleSourceRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val tripleSourceRepositoryFactoryKind: Kind = Kind.Factory
    var tripleSourceRepositoryFactoryDefinition =
            BeanDefinition<GroupUsersViewModel>(
        null,
        null,
        GroupUsersViewModel::class
    )
    tripleSourceRepositoryFactoryDefinition.definition = tripleSourceRepositoryFactory
    tripleSourceRepositoryFactoryDefinition.kind = tripleSourceRepositoryFactoryKind
    module.declareDefinition(tripleSourceRepositoryFactoryDefinition, Options(override = false))
    tripleSourceRepositoryFactoryDefinition.setIsViewModel()
    val pairSourceRepositoryFactory = PairSourceRepositoryFactory
    val pairSourceRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val pairSourceRepositoryFactoryKind: Kind = Kind.Factory
    var pairSourceRepositoryFactoryDefinition =
            BeanDefinition<GroupMembersViewModel>(
        null,
        null,
        GroupMembersViewModel::class
    )
    pairSourceRepositoryFactoryDefinition.definition = pairSourceRepositoryFactory
    pairSourceRepositoryFactoryDefinition.kind = pairSourceRepositoryFactoryKind
    module.declareDefinition(pairSourceRepositoryFactoryDefinition, Options(override = false))
    pairSourceRepositoryFactoryDefinition.setIsViewModel()
    val localStoreRepositoryFactory = LocalStoreRepositoryFactory
    val localStoreRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val localStoreRepositoryFactoryKind: Kind = Kind.Factory
    var localStoreRepositoryFactoryDefinition =
            BeanDefinition<NotificationSettingsViewModel>(
        null,
        null,
        NotificationSettingsViewModel::class
    )
    localStoreRepositoryFactoryDefinition.definition = localStoreRepositoryFactory
    localStoreRepositoryFactoryDefinition.kind = localStoreRepositoryFactoryKind
    module.declareDefinition(localStoreRepositoryFactoryDefinition, Options(override = false))
    localStoreRepositoryFactoryDefinition.setIsViewModel()
    val syncRepositoryFactory = SyncRepositoryFactory
    val syncRepositoryFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val syncRepositoryFactoryKind: Kind = Kind.Factory
    var syncRepositoryFactoryDefinition = BeanDefinition<RoomViewModel>(
        null,
        null,
        RoomViewModel::class
    )
    syncRepositoryFactoryDefinition.definition = syncRepositoryFactory
    syncRepositoryFactoryDefinition.kind = syncRepositoryFactoryKind
    module.declareDefinition(syncRepositoryFactoryDefinition, Options(override = false))
    syncRepositoryFactoryDefinition.setIsViewModel()
    val preferenceStoreFactory = PreferenceStoreFactory
    val preferenceStoreFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    // The kind switches back to Single for the remaining definitions. EventLogger and everything
    // declared after it are built once, on first request, and shared. Moving one of these blocks
    // into the factory run above would change its lifetime, not just its position.
    val preferenceStoreFactoryKind: Kind = Kind.Single
    var preferenceStoreFactoryDefinition = BeanDefinition<EventLogger>(
        null,
        null,
        EventLogger::class
    )
    preferenceStoreFactoryDefinition.definition = preferenceStoreFactory
    preferenceStoreFactoryDefinition.kind = preferenceStoreFactoryKind
    module.declareDefinition(preferenceStoreFactoryDefinition, Options(false, false))
    val channelMapperFactory = ChannelMapperFactory
    val channelMapperFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val channelMapperFactoryKind: Kind = Kind.Single
    var channelMapperFactoryDefinition = BeanDefinition<EventAnalytics>(
        null,
        null,
        EventAnalytics::class
    )
    channelMapperFactoryDefinition.definition = channelMapperFactory
    channelMapperFactoryDefinition.kind = channelMapperFactoryKind
    module.declareDefinition(channelMapperFactoryDefinition, Options(false, false))
    val dataMapperFactory = DataMapperFactory
    val dataMapperFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val dataMapperFactoryKind: Kind = Kind.Single
    // ProcessorListener is a singleton. Every consumer that requests it receives the same listener
    // instance.
    var dataMapperFactoryDefinition = BeanDefinition<ProcessorListener>(
        null,
        null,
        ProcessorListener::class
    )
    dataMapperFactoryDefinition.definition = dataMapperFactory
    dataMapperFactoryDefinition.kind = dataMapperFactoryKind
    module.declareDefinition(dataMapperFactoryDefinition, Options(false, false))
    val responseMapperFactory = ResponseMapperFactory
    val responseMapperFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val responseMapperFactoryKind: Kind = Kind.Single
    var responseMapperFactoryDefinition = BeanDefinition<AnalyticsTracker>(
        null,
        null,
        AnalyticsTracker::class
    )
    responseMapperFactoryDefinition.definition = responseMapperFactory
    responseMapperFactoryDefinition.kind = responseMapperFactoryKind
    module.declareDefinition(responseMapperFactoryDefinition, Options(false, false))
    val errorMapperFactory = ErrorMapperFactory
    val errorMapperFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val errorMapperFactoryKind: Kind = Kind.Single
    // WorkListener is also a singleton, so every consumer shares one instance.
    var errorMapperFactoryDefinition = BeanDefinition<WorkListener>(
        null,
        null,
        WorkListener::class
    )
    errorMapperFactoryDefinition.definition = errorMapperFactory
    errorMapperFactoryDefinition.kind = errorMapperFactoryKind
    module.declareDefinition(errorMapperFactoryDefinition, Options(false, false))
    val responseMapperFactory2 = ResponseMapperFactory2
    val responseMapperFactory2DefinitionFactory: DefinitionFactory = DefinitionFactory
    val responseMapperFactory2Kind: Kind = Kind.Single
    // ChannelActionCallbacks is a singleton. One instance is handed to every consumer that asks
    // for it.
    var responseMapperFactory2Definition = BeanDefinition<ChannelActionCallbacks>(
        null,
        null,
        ChannelActionCallbacks::class
    )
    responseMapperFactory2Definition.definition = responseMapperFactory2
    responseMapperFactory2Definition.kind = responseMapperFactory2Kind
    module.declareDefinition(responseMapperFactory2Definition, Options(false, false))
    val localCacheFactory = LocalCacheFactory
    val localCacheFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val localCacheFactoryKind: Kind = Kind.Single
    // FirebaseInitializer is Single, so its definition runs at most once per Koin context. It runs
    // on the first request, not when the module loads.
    var localCacheFactoryDefinition = BeanDefinition<FirebaseInitializer>(
        null,
        null,
        FirebaseInitializer::class
    )
    localCacheFactoryDefinition.definition = localCacheFactory
    localCacheFactoryDefinition.kind = localCacheFactoryKind
    module.declareDefinition(localCacheFactoryDefinition, Options(false, false))
    val configCacheFactory = ConfigCacheFactory
    val configCacheFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val configCacheFactoryKind: Kind = Kind.Single
    var configCacheFactoryDefinition = BeanDefinition<AppAnalytics>(
        null,
        null,
        AppAnalytics::class
    )
    configCacheFactoryDefinition.definition = configCacheFactory
    configCacheFactoryDefinition.kind = configCacheFactoryKind
    module.declareDefinition(configCacheFactoryDefinition, Options(false, false))
    val settingsStoreFactory = SettingsStoreFactory
    val settingsStoreFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val settingsStoreFactoryKind: Kind = Kind.Single
    var settingsStoreFactoryDefinition = BeanDefinition<PersonaAnalytics>(
        null,
        null,
        PersonaAnalytics::class
    )
    settingsStoreFactoryDefinition.definition = settingsStoreFactory
    settingsStoreFactoryDefinition.kind = settingsStoreFactoryKind
    module.declareDefinition(settingsStoreFactoryDefinition, Options(false, false))
    val playerFactory = PlayerFactory
    val playerFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val playerFactoryKind: Kind = Kind.Single
    // DialogCallback is a singleton, so all requesters receive the same instance.
    var playerFactoryDefinition = BeanDefinition<DialogCallback>(
        null,
        null,
        DialogCallback::class
    )
    playerFactoryDefinition.definition = playerFactory
    playerFactoryDefinition.kind = playerFactoryKind
    module.declareDefinition(playerFactoryDefinition, Options(false, false))
    val themeColorPaletteFactory = ThemeColorPaletteFactory
    val themeColorPaletteFactoryDefinitionFactory: DefinitionFactory = DefinitionFactory
    val themeColorPaletteFactoryKind: Kind = Kind.Single
    // ThemeColorPalette is the last definition. It is a singleton like the rest of this final
    // group, built on its first request and reused afterwards.
    var themeColorPaletteFactoryDefinition = BeanDefinition<ThemeColorPalette>(
        null,
        null,
        ThemeColorPalette::class
    )
    themeColorPaletteFactoryDefinition.definition = themeColorPaletteFactory
    themeColorPaletteFactoryDefinition.kind = themeColorPaletteFactoryKind
    module.declareDefinition(themeColorPaletteFactoryDefinition, Options(false, false))
  }
}
