/*
 * Registers the SDK's shared objects with Koin so each is built once per container and handed to
 * whoever asks for its interface type. Repositories, the event handler and the message sending
 * queue helper get their collaborators through untyped get() calls. Koin resolves each call from
 * the constructor parameter type against the definitions in the container. Network service
 * interfaces come from two generators, one for authentication calls and one for everything else,
 * and the chat database is assembled with Room at the bottom. Every definition is lazy, so
 * declaration order here does not matter; an object is only built when something first requests
 * it.
 */
package com.ixvobex.messenger.sdk.di

import com.ixvobex.messenger.sdk.config.AppConfig
import com.ixvobex.messenger.sdk.config.AppConfigImpl
import com.ixvobex.messenger.sdk.constants.DbFile
import com.ixvobex.messenger.sdk.events.FMEventHandler
import com.ixvobex.messenger.sdk.events.FMEventHandlerImpl
import com.ixvobex.messenger.sdk.messages.FMMessageSendingQueueHelper
import com.ixvobex.messenger.sdk.preferences.CorePreferences
import com.ixvobex.messenger.sdk.repository.CookieRepo
import com.ixvobex.messenger.sdk.repository.CookieRepoImpl
import com.ixvobex.messenger.sdk.repository.FMArchiveRepo
import com.ixvobex.messenger.sdk.repository.FMArchiveRepoImpl
import com.ixvobex.messenger.sdk.repository.FMAttachmentRepo
import com.ixvobex.messenger.sdk.repository.FMAttachmentRepoImpl
import com.ixvobex.messenger.sdk.repository.FMDeviceRepo
import com.ixvobex.messenger.sdk.repository.FMDeviceRepoImpl
import com.ixvobex.messenger.sdk.repository.FMDomainRepo
import com.ixvobex.messenger.sdk.repository.FMDomainRepoImpl
import com.ixvobex.messenger.sdk.repository.FMMessageRepo
import com.ixvobex.messenger.sdk.repository.FMMessageRepoImpl
import com.ixvobex.messenger.sdk.repository.FMNotificationRepo
import com.ixvobex.messenger.sdk.repository.FMNotificationRepoImpl
import com.ixvobex.messenger.sdk.repository.FMRoomRepo
import com.ixvobex.messenger.sdk.repository.FMRoomRepoImpl
import com.ixvobex.messenger.sdk.repository.FMUserRepo
import com.ixvobex.messenger.sdk.repository.FMUserRepoImpl
import com.ixvobex.messenger.sdk.repository.SessionRepo
import com.ixvobex.messenger.sdk.repository.SessionRepoImpl
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabaseCallback
import com.ixvobex.messenger.sdk.repository.db.DBHelper
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService
import com.ixvobex.messenger.sdk.repository.network.FMArchiveService
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService
import com.ixvobex.messenger.sdk.repository.network.FMDeviceService
import com.ixvobex.messenger.sdk.repository.network.FMDomainService
import com.ixvobex.messenger.sdk.repository.network.FMMessageService
import com.ixvobex.messenger.sdk.repository.network.FMNotificationService
import com.ixvobex.messenger.sdk.repository.network.FMRoomService
import com.ixvobex.messenger.sdk.repository.network.FMUserService
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.ixvobex.messenger.sdk.repository.network.api.ServiceGenerator
import com.ixvobex.messenger.sdk.repository.network.api.ServiceGeneratorNoAuth
import org.koin.dsl.module
import androidx.room.Room
/**
 * Each single block runs at most once, on first lookup, and its result is cached for the lifetime
 * of the Koin container.
 */
val appModule = module {
    single<AppExecutors> {
        AppExecutors.createInstance()
    }

    single<S3Service> {
        S3Client.getInstance()
    }

    single<CookieRepo> {
        CookieRepoImpl()
    }

    // The three get() calls are matched by parameter type, not position. Reordering
    // SessionRepoImpl's parameters needs no change here, but each added parameter needs another
    // get() whose type has a definition in the container.
    single<SessionRepo> {
        SessionRepoImpl(get(),
                        get(),
                        get()
        )
    }

    single<FMDomainRepo> {
        FMDomainRepoImpl(get(),
                         get(),
                         get()
        )
    }

    single<FMUserRepo> {
        FMUserRepoImpl(get(),
                       get(),
                       get()
        )
    }

    single<FMRoomRepo> {
        FMRoomRepoImpl(get(),
                       get(),
                       get()
        )
    }

    single<FMDeviceRepo> {
        FMDeviceRepoImpl(get(),
                         get(),
                         get()
        )
    }

    // Seven dependencies, each resolved by type. Two parameters of the same type would receive the
    // same singleton instance.
    single<FMMessageRepo> {
        FMMessageRepoImpl(get(),
                          get(),
                          get(),
                          get(),
                          get(),
                          get(),
                          get()
        )
    }

    single<FMNotificationRepo> {
        FMNotificationRepoImpl(get(),
                               get(),
                               get()
        )
    }

    single<FMEventHandler> {
        FMEventHandlerImpl(get(),
                           get(),
                           get(),
                           get()
        )
    }

    single<FMArchiveRepo> {
        FMArchiveRepoImpl(get(),
                          get(),
                          get(),
                          get()
        )
    }

    single<FMAttachmentRepo> {
        FMAttachmentRepoImpl(get(),
                             get(),
                             get(),
                             get(),
                             get()
        )
    }

    // Bound to its own concrete class rather than an interface, so callers must request
    // FMMessageSendingQueueHelper itself.
    single<FMMessageSendingQueueHelper> {
        FMMessageSendingQueueHelper(get(),
                                    get(),
                                    get(),
                                    get(),
                                    get(),
                                    get()
        )
    }

    single<AppConfig> {
        AppConfigImpl()
    }

    /** ---------------------------------------------- Service Generators ------------------------------**/

    single<ServiceGeneratorNoAuth> {
        // The server URL is read from CorePreferences when this generator is first resolved, and
        // the generator keeps it. Changing the preference afterwards does not reach this instance
        // or the service created from it. The leading get() is resolved by type like the
        // repository arguments.
        ServiceGeneratorNoAuth(
            get(),
            CorePreferences.INSTANCE.currentServerUrl
        )
    }
    // Only the authentication service is created from the generator without authentication; every
    // service further down goes through ServiceGenerator.
    single<AuthenticationService> { get<ServiceGeneratorNoAuth>().createService(AuthenticationService::class.java) }


    // Takes two container-resolved dependencies plus its own read of the server URL. Each
    // generator reads the URL when it is first resolved, so the two can hold different values if
    // the preference changes between their first uses.
    single<ServiceGenerator> {
        ServiceGenerator(get(),
                         get(),
                         CorePreferences.INSTANCE.currentServerUrl
        )
    }

    // Each service is created once from the shared generator and then cached, so all repositories
    // share one instance per service interface.
    single<FMDomainService> { get<ServiceGenerator>().createService(FMDomainService::class.java) }
    single<FMUserService> { get<ServiceGenerator>().createService(FMUserService::class.java) }
    single<FMRoomService> { get<ServiceGenerator>().createService(FMRoomService::class.java) }
    single<FMMessageService> { get<ServiceGenerator>().createService(FMMessageService::class.java) }
    single<FMDeviceService> { get<ServiceGenerator>().createService(FMDeviceService::class.java) }
    single<FMNotificationService> { get<ServiceGenerator>().createService(FMNotificationService::class.java) }
    single<FMArchiveService> { get<ServiceGenerator>().createService(FMArchiveService::class.java) }
    single<FMAttachmentService> { get<ServiceGenerator>().createService(FMAttachmentService::class.java) }


    /**------------------------------------------ Database Builder ---------------------------------------------------------**/

    single<ChatServiceDatabase> {
        // The first get() resolves the Android Context, so the container must be started with one.
        // The factory from DBHelper replaces Room's default SQLite open helper.
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a matching migration, losing stored rows. The callback gets a
        // container-resolved dependency and is hooked into Room's database lifecycle events.
        Room.databaseBuilder(get(),
             ChatServiceDatabase::class.java,
             DbFile.CHAT_SERVICE_DB_FILE.fileName)
            .openHelperFactory(DBHelper.getPassPhrase())
            .fallbackToDestructiveMigration()
            .addCallback(ChatServiceDatabaseCallback(get()))
            .build()
    }

}
