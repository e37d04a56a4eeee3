package unnamed

import com.l4b.app.viewModel.NetworkUsersAllViewModel
import com.l4b.app.rooms.RoomDetailViewModel
import com.l4b.app.viewModel.NetworkUsersViewModel

import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.db.LogDatabase
import com.l4b.app.viewModel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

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
    // Each block declares one class with the object that creates it: module.single for a
    // singleton, module.viewModel for a view model factory.
    val appConfigFactory = AppConfigFactory
    // Declared without a qualifier, the definition lives at the root and is keyed by its class
    // alone. No secondary types are bound, so only a
    // request for exactly DiskNetworkMainExecutors finds it. A request for a supertype or an
    // interface it implements does not.
    // Kind.Single makes Koin run the stored definition once, on the first request, and hand that
    // same instance to every later request. Whatever state the instance holds is shared by all
    // consumers for the life of the Koin context.
    // With the defaults the instance is not created at start and override is off. With
    // override off, a second definition for DiskNetworkMainExecutors with no qualifier is rejected
    // rather than replacing this one. That applies whether it comes from this module or from
    // another module loaded into the same Koin context. Every primary type in this module appears
    // exactly once, which keeps that rule satisfied.
    module.single<DiskNetworkMainExecutors>(definition = appConfigFactory)
    val channelSyncFactory = ChannelSyncFactory
    module.single<ChannelSync>(definition = channelSyncFactory)
    val channelCacheFactory = ChannelCacheFactory
    // CacheStore is a singleton, so anything it keeps is visible to every consumer that requests
    // it.
    module.single<CacheStore>(definition = channelCacheFactory)
    val tokenStoreFactory = TokenStoreFactory
    // TokenStore is a singleton. Every consumer reads and writes through the same instance.
    module.single<TokenStore>(definition = tokenStoreFactory)
    val contextSyncRepositoryFactory = ContextSyncRepositoryFactory
    // AccountRepository is a singleton, shared across the Koin context.
    module.single<AccountRepository>(definition = contextSyncRepositoryFactory)
    val contextHelperFactory = ContextHelperFactory
    // FirebaseConfigRepo is a singleton, built the first time it is requested.
    module.single<FirebaseConfigRepo>(definition = contextHelperFactory)
    val countryListSourceFactory = CountryListSourceFactory
    module.single<CountryListSource>(definition = countryListSourceFactory)
    val channelManagerFactory = ChannelManagerFactory
    // WorkspaceRepository is a singleton, created on first request.
    module.single<WorkspaceRepository>(definition = channelManagerFactory)
    val channelSyncManagerFactory = ChannelSyncManagerFactory
    // UserRepository is a singleton. All consumers see the same instance and whatever it holds.
    module.single<UserRepository>(definition = channelSyncManagerFactory)
    val channelListRepositoryFactory = ChannelListRepositoryFactory
    module.single<ChannelRepository>(definition = channelListRepositoryFactory)
    val epgRepositoryFactory = EpgRepositoryFactory
    // AttachmentRepository is a singleton, while AttachmentFetchViewModel further down is a factory
    // tagged as a view model. The two classes therefore have different lifetimes even though both
    // are registered here.
    module.single<AttachmentRepository>(definition = epgRepositoryFactory)
    val favoriteRepositoryFactory = FavoriteRepositoryFactory
    module.single<CallLogRepository>(definition = favoriteRepositoryFactory)
    val channelDataFactory = ChannelDataFactory
    module.single<GroupRepository>(definition = channelDataFactory)
    val favoritesFactory = FavoritesFactory
    // RemoteSettingsRepository is a singleton shared by all its consumers.
    module.single<RemoteSettingsRepository>(definition = favoritesFactory)
    val serviceGeneratorFactory = ServiceGeneratorFactory
    module.single<SessionApiClient>(definition = serviceGeneratorFactory)
    val authServiceFactory = AuthServiceFactory
    // SessionService is a singleton. Every consumer receives the same instance.
    module.single<SessionService>(definition = authServiceFactory)
    val apiClientFactory = ApiClientFactory
    // ApiClient and SessionApiClient are separate primary types, each registered once. A consumer
    // receives the one whose class it asks for, and changing a requested type from one to the
    // other switches which singleton it gets.
    module.single<ApiClient>(definition = apiClientFactory)
    val userApiFactory = UserApiFactory
    module.single<UserApi>(definition = userApiFactory)
    val contentApiFactory = ContentApiFactory
    module.single<ContentApi>(definition = contentApiFactory)
    val personaApiFactory = PersonaApiFactory
    module.single<PersonaApi>(definition = personaApiFactory)
    val attachmentApiFactory = AttachmentApiFactory
    module.single<AttachmentApi>(definition = attachmentApiFactory)
    val workspaceServiceFactory = WorkspaceServiceFactory
    module.single<WorkspaceService>(definition = workspaceServiceFactory)
    val groupApiFactory = GroupApiFactory
    module.single<GroupApi>(definition = groupApiFactory)
    val apiServiceFactory = ApiServiceFactory
    module.single<ApiService>(definition = apiServiceFactory)
    val logDatabaseProvider = LogDatabaseProvider
    // The log database is a singleton, so every consumer works with one shared instance. A Factory
    // here would build a separate instance on each request.
    module.single<LogDatabase>(definition = logDatabaseProvider)
    val channelDatabaseFactory = ChannelDatabaseFactory
    // ChannelDatabase is also Single, and for the same reason. Repositories that request it all
    // receive the same instance rather than one each.
    module.single<ChannelDatabase>(definition = channelDatabaseFactory)
    val userSessionManagerFactory = UserSessionManagerFactory
    // From here on the definitions are Kind.Factory. Each request runs the definition again and
    // returns a new instance, so two screens never share a view model through this module. Keeping
    // one instance per screen is left to the view model lookup that resolves these, not to the
    // module.
    // viewModel declares a factory tagged for Koin's androidx view model support. In this module,
    // every Kind.Factory definition carries the tag and no Kind.Single definition does. A new
    // factory added among these blocks needs the same call to be treated like its neighbours.
    module.viewModel<RoomListViewModel>(definition = userSessionManagerFactory)
    val configLoaderFactory = ConfigLoaderFactory
    // ConfigLoader is a factory with the view model tag. A consumer that needs to share one
    // instance must pass it along itself, since this module will not.
    module.viewModel<ConfigLoader>(definition = configLoaderFactory)
    val programInfoMapperFactory = ProgramInfoMapperFactory
    // AttachmentFetchViewModel is built anew on every request. This differs from AttachmentRepository
    // above, which is shared.
    module.viewModel<AttachmentFetchViewModel>(definition = programInfoMapperFactory)
    val playerRepositoryFactory = PlayerRepositoryFactory
    module.viewModel<ChannelViewModel>(definition = playerRepositoryFactory)
    val streamLoaderFactory = StreamLoaderFactory
    // ChannelDataSource is registered as a tagged factory. Each request receives its own instance
    // rather than a shared one.
    module.viewModel<ChannelDataSource>(definition = streamLoaderFactory)
    val programLoaderFactory = ProgramLoaderFactory
    // ContentDetailViewModel and ContentViewModel further down are separate primary types, each
    // declared once. Requesting one never returns the other.
    module.viewModel<ContentDetailViewModel>(definition = programLoaderFactory)
    val sessionLoaderFactory = SessionLoaderFactory
    module.viewModel<ChannelEditViewModel>(definition = sessionLoaderFactory)
    val searchLoaderFactory = SearchLoaderFactory
    module.viewModel<ChannelInfoViewModel>(definition = searchLoaderFactory)
    val userStoreFactory = UserStoreFactory
    // ChannelContentViewModel and ChannelContributionsViewModel are registered as two independent
    // factories. Each request for either class builds a fresh instance of that class only.
    module.viewModel<ChannelContentViewModel>(definition = userStoreFactory)
    val epgLoaderFactory = EpgLoaderFactory
    module.viewModel<ChannelDetailViewModel>(definition = epgLoaderFactory)
    val createChannelTaskViewModelFactory = CreateChannelTaskViewModelFactory
    module.viewModel<CreateChannelTaskViewModel>(definition = createChannelTaskViewModelFactory)
    val editChannelTaskViewModelFactory = EditChannelTaskViewModelFactory
    module.viewModel<EditChannelTaskViewModel>(definition = editChannelTaskViewModelFactory)
    val channelFollowersViewModelFactory = ChannelFollowersViewModelFactory
    module.viewModel<ChannelFollowersViewModel>(definition = channelFollowersViewModelFactory)
    val channelSearchViewModelFactory = ChannelSearchViewModelFactory
    module.viewModel<ChannelSearchViewModel>(definition = channelSearchViewModelFactory)
    val channelListViewModelFactory = ChannelListViewModelFactory
    module.viewModel<ChannelListViewModel>(definition = channelListViewModelFactory)
    val channelMediaAttachmentsViewModelFactory = ChannelMediaAttachmentsViewModelFactory
    // ChannelMediaAttachmentsViewModel and ChannelAttachmentsViewModel are separate entries. Both are
    // factories with the view model tag.
    module.viewModel<ChannelMediaAttachmentsViewModel>(definition = channelMediaAttachmentsViewModelFactory)
    val keyedRepositoryFactory = KeyedRepositoryFactory
    // KeyedRepository gets the same treatment as the view models around it: a new instance per
    // request and the view model tag. Nothing here shares it between consumers.
    module.viewModel<KeyedRepository>(definition = keyedRepositoryFactory)
    val keyedRemoteRepositoryFactory = KeyedRemoteRepositoryFactory
    module.viewModel<ChannelAttachmentsViewModel>(definition = keyedRemoteRepositoryFactory)
    val keyedLocalRepositoryFactory = KeyedLocalRepositoryFactory
    module.viewModel<ChannelLocationAttachmentsViewModel>(definition = keyedLocalRepositoryFactory)
    val keyedSyncRepositoryFactory = KeyedSyncRepositoryFactory
    // KeyedSyncRepository is likewise a tagged factory. Any state it builds up stays with the
    // instance that was handed out.
    module.viewModel<KeyedSyncRepository>(definition = keyedSyncRepositoryFactory)
    val keyedCacheRepositoryFactory = KeyedCacheRepositoryFactory
    module.viewModel<ContentViewModel>(definition = keyedCacheRepositoryFactory)
    val keyedConfigRepositoryFactory = KeyedConfigRepositoryFactory
    module.viewModel<ContentReactionsViewModel>(definition = keyedConfigRepositoryFactory)
    val settingsRepositoryFactory = SettingsRepositoryFactory
    module.viewModel<ReactionsViewModel>(definition = settingsRepositoryFactory)
    val appInitializerFactory = AppInitializerFactory
    module.viewModel<UserSearchViewModel>(definition = appInitializerFactory)
    val remoteChannelSourceFactory = RemoteChannelSourceFactory
    module.viewModel<TaskWorkspaceUserViewModel>(definition = remoteChannelSourceFactory)
    val updateCheckerFactory = UpdateCheckerFactory
    module.viewModel<TaskUserSearchViewModel>(definition = updateCheckerFactory)
    val playlistLoaderFactory = PlaylistLoaderFactory
    module.viewModel<ChannelContributionsViewModel>(definition = playlistLoaderFactory)
    val appSettingsFactory = AppSettingsFactory
    module.viewModel<AccountViewModel>(definition = appSettingsFactory)
    val notifierFactory = NotifierFactory
    module.viewModel<DeepLinkViewModel>(definition = notifierFactory)
    val themeStoreFactory = ThemeStoreFactory
    module.viewModel<CreateChannelViewModel>(definition = themeStoreFactory)
    val channelListFactory = ChannelListFactory
    module.viewModel<ContentCreateViewModel>(definition = channelListFactory)
    val downloadManagerFactory = DownloadManagerFactory
    module.viewModel<NetworkUsersViewModel>(definition = downloadManagerFactory)
    val userSelectionViewModelFactory = UserSelectionViewModelFactory
    module.viewModel<NetworkUsersAllViewModel>(definition = userSelectionViewModelFactory)
    val profileViewViewModelFactory = ProfileViewViewModelFactory
    module.viewModel<ProfileViewViewModel>(definition = profileViewViewModelFactory)
    val contactDetailViewModelFactory = ContactDetailViewModelFactory
    module.viewModel<ContactDetailViewModel>(definition = contactDetailViewModelFactory)
    val profileNotificationsViewModelFactory = ProfileNotificationsViewModelFactory
    module.viewModel<ProfileNotificationsViewModel>(definition = profileNotificationsViewModelFactory)
    val workspaceUserViewModelFactory = WorkspaceUserViewModelFactory
    module.viewModel<WorkspaceUserViewModel>(definition = workspaceUserViewModelFactory)
    val callLogUserViewModelFactory = CallLogUserViewModelFactory
    module.viewModel<CallLogUserViewModel>(definition = callLogUserViewModelFactory)
    module.viewModel<InCallViewModel>(definition = { InCallViewModel(get()) })
    module.single<NotificationPresenter>(definition = { ChannelNotificationHandler(get()) })
    val contextRepositoryFactory = ContextRepositoryFactory
    module.viewModel<UserAvatarViewModel>(definition = contextRepositoryFactory)
    val coreRepositoryFactory = CoreRepositoryFactory
    module.viewModel<CreateGroupViewModel>(definition = coreRepositoryFactory)
    val tripleSourceRepositoryFactory = TripleSourceRepositoryFactory
    module.viewModel<GroupDetailViewModel>(definition = tripleSourceRepositoryFactory)
    val pairSourceRepositoryFactory = PairSourceRepositoryFactory
    module.viewModel<EditGroupViewModel>(definition = pairSourceRepositoryFactory)
    val localStoreRepositoryFactory = LocalStoreRepositoryFactory
    module.viewModel<NotificationSettingsViewModel>(definition = localStoreRepositoryFactory)
    val syncRepositoryFactory = SyncRepositoryFactory
    module.viewModel<RoomDetailViewModel>(definition = syncRepositoryFactory)
    val preferenceStoreFactory = PreferenceStoreFactory
    // The kind switches back to Single for the remaining definitions. EventLogger and everything
    // declared after it are built once, on first request, and shared. Moving one of these blocks
    // into the factory run above would change its lifetime, not just its position.
    module.single<EventLogger>(definition = preferenceStoreFactory)
    val dataMapperFactory = DataMapperFactory
    // ChatAnalytics is a singleton. Every consumer that requests it receives the same listener
    // instance.
    module.single<ChatAnalytics>(definition = dataMapperFactory)
    val responseMapperFactory = ResponseMapperFactory
    module.single<AnalyticsTracker>(definition = responseMapperFactory)
    val errorMapperFactory = ErrorMapperFactory
    // ContactsAnalytics is also a singleton, so every consumer shares one instance.
    module.single<ContactsAnalytics>(definition = errorMapperFactory)
    val firebaseEventLoggerFactory = FirebaseEventLoggerFactory
    // ChannelsAnalytics is a singleton. One instance is handed to every consumer that asks
    // for it.
    module.single<ChannelsAnalytics>(definition = firebaseEventLoggerFactory)
    val localCacheFactory = LocalCacheFactory
    // FirebaseInitializer is Single, so its definition runs at most once per Koin context. It runs
    // on the first request, not when the module loads.
    module.single<FirebaseInitializer>(definition = localCacheFactory)
    val configCacheFactory = ConfigCacheFactory
    module.single<AppAnalytics>(definition = configCacheFactory)
    val settingsStoreFactory = SettingsStoreFactory
    module.single<PersonaAnalytics>(definition = settingsStoreFactory)
    val playerFactory = PlayerFactory
    // DialogCallback is a singleton, so all requesters receive the same instance.
    module.single<DialogCallback>(definition = playerFactory)
    val themeColorPaletteFactory = ThemeColorPaletteFactory
    // ThemeColorPalette is a singleton like the rest of this final group, built on its first
    // request and reused afterwards.
    module.single<ThemeColorPalette>(definition = themeColorPaletteFactory)
    // MainActivity's view model.
    val mainViewModelFactory = MainViewModelFactory
    module.viewModel<MainViewModel>(definition = mainViewModelFactory)
    // The web image picker (WebImagesActivity): its search service and view model.
    module.single<ServiceGeneratorWebImages>(definition = ServiceGeneratorWebImagesFactory)
    module.single<ImageSearchApi>(definition = WebImagesServiceFactory)
    module.viewModel<AbService>(definition = { AbService(get()) })
  }
}
