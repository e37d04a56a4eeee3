/*
 * Sets up the process at start-up: it loads preferences, gives the messaging SDK the application
 * context and starts Koin with the app's and the SDK's modules. It then reads the stored account
 * and workspace data through repositories that resolve lazily from Koin, and it configures the SDK
 * when login details exist. After that it registers a process lifecycle observer, a session
 * listener and three broadcast receivers. The repository getters need Koin to be started first.
 * The receiver fields are filled by registerReceivers and unregistered again in onTerminate.
 */
package com.l4b.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentTransferManager;
import com.ixvobex.messenger.sdk.config.FMConfig;
import com.ixvobex.messenger.sdk.constants.FMConstants;
import com.ixvobex.messenger.sdk.di.AppModuleKt;
import com.ixvobex.messenger.sdk.main.FMLifecycleObserver;
import com.ixvobex.messenger.sdk.main.FMMain;
import com.l4b.app.notifications.ContentBroadcastReceiver;
import com.l4b.app.notifications.FMNotificationBroadcastReceiver;
import com.l4b.app.notifications.UnauthorisedBroadcastReceiver;
import com.l4b.app.registration.RegistrationActivity;
import com.l4b.app.repository.models.FMLoginDetails;
import com.l4b.app.update.HardUpdateActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

import unnamed.AccountRepository;
import unnamed.AppModule;
import unnamed.AppPreferences;
import unnamed.BuildConfig;
import unnamed.FileLogger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Logger2;
import unnamed.LogoutHelper;
import unnamed.StorageDirectories;
import androidx.lifecycle.ProcessLifecycleOwner;
import unnamed.SessionEventListener;
import unnamed.SessionEventManager;
import unnamed.SharedPreferencesManager;
import kotlin.Unit;
import unnamed.WorkspaceRepository;

/**
 * Used as the Application object; it also holds the two repository delegates and the receiver
 * instances for the whole process.
 */
public final class LinkApplication extends MultiDexApplication implements LifecycleObserver {

    /**
     * Instance of session repository.
     */
    public final Lazy sessionRepo$delegate = LazyKt.lazy(new SessionRepoLookup(this, null, null));

    public final AccountRepository getSessionRepo() {
        Lazy delegate = this.sessionRepo$delegate;
        // Reading this before startKoin in onCreate would fail inside the lookup, because no
        // global Koin exists yet.
        return (AccountRepository) delegate.getValue();
    }

    /**
     * Instance of workspaces repository.
     */

    public final Lazy workspaceRepo$delegate = LazyKt.lazy(new WorkspaceRepoLookup(this, null, null));

    public final WorkspaceRepository getWorkspaceRepository() {
        Lazy delegate = this.workspaceRepo$delegate;
        return (WorkspaceRepository) delegate.getValue();
    }

    /**
     * Kept in fields so onTerminate unregisters the very instances that were registered; null
     * until registerReceivers runs.
     */
    public ContentBroadcastReceiver receiver;
    public UnauthorisedBroadcastReceiver unauthorisedBroadcastReceiver;
    public FMNotificationBroadcastReceiver notificationBroadcastReceiver;

    public LinkApplication() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.instance.init(this);
        // The SDK gets its context here, before Koin loads the SDK module and before
        // initWithConfig below.
        FMMain.Companion.getShared().setContext(this.getApplicationContext());
        // The app's own graph (AppModule) and the SDK's are loaded together into one Koin context.
        List<Module> app = new ArrayList<Module>();

        app.add(ModuleKt.module(false, false, AppModule.INSTANCE));
        app.add(com.ixvobex.messenger.sdk.di.AppModuleKt.getAppModule());

        // Koin start-up block: binds the Android context and loads the modules
        final class KoinConfiguration extends Lambda implements Function1 {

            public KoinConfiguration() {
                super(1);
            }

            public final void configure(@NotNull KoinApplication receiver) {
                // Binds this application as the Android context that module definitions can ask
                // Koin for.
                KoinExtKt.androidContext(receiver, LinkApplication.this);
                receiver.modules((List<Module>) app);
            }

            @Override
            public Object invoke(Object p1) {
                configure((KoinApplication) p1);
                return Unit.INSTANCE;
            }
        }
        // Must precede getSessionRepo and getWorkspaceRepository below, which look up the global
        // Koin instance. Koin starts once per process: an application object made again in the same
        // process (as a test host makes one per test) keeps the graph the SDK's services already hold.
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, new KoinConfiguration());
        }
        Boolean logsEnabled = BuildConfig.LOGS_ENABLED;
        // The file logger goes in only when the build flag is set; any exception while getting the
        // logs directory or building the logger is swallowed, so start-up goes on without file
        // logging.
        if (logsEnabled) {
            try {
                // The buildDeviceInfo text is handed to the logger together with the logs
                // directory.
                Logger2.install(new FileLogger(StorageDirectories.getLogsDirectory(this), buildDeviceInfo()));
            } catch (Exception e2) {
            }
        }

        // This is the first touch of the lazy delegate, so the repository is resolved from Koin
        // here.
        AccountRepository accountRepository = getSessionRepo();
        accountRepository.getAccount();
        FMLoginDetails loginDetails = accountRepository.getLoginDetails();
        WorkspaceRepository workspaceRepository = getWorkspaceRepository();
        workspaceRepository.initialize();
        // With no stored login details the SDK is left unconfigured and no thumbnails are fetched;
        // the observer, listener and receivers below are still set up.
        if (loginDetails != null) {
            String applicationId = loginDetails.getApplicationId();
            // A login record without an application id ends start-up with an exception.
            if (applicationId == null) {
                throw new NullPointerException();
            }
            // SDK logging and the message queue stay off whatever LOGS_ENABLED is.
            // The messaging server is the server setting's, its socket at the same host.
            String server = SharedPreferencesManager.getCurrentServer(this);
            FMConfig config = new FMConfig.Builder()
                    .setApplicationToken(applicationId)
                    .setMessageQueueEnabled(false)
                    .setEnabledLogs(false)
                    .setBaseURL(server)
                    .setSocketURL(server.replaceFirst("^http", "ws").replaceFirst("/?$", "/socket"))
                    .build();

            //Initialize the sdk during Application Startup
            FMMain.Companion.getShared().initWithConfig(config);
            // Thumbnail downloads start only after initWithConfig, so they use the configuration
            // just built.
            FMAttachmentTransferManager.Companion.getInstance().downloadAllAttachmentThumbnails();
        }
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        // The SDK's singleton observer receives process-wide foreground and background changes,
        // whether or not a user is logged in.
        lifecycleOwner.getLifecycle().addObserver(FMLifecycleObserver.Companion.getInstance());
        // Both handlers log out first and then open a screen. They start it from the application
        // context, which needs FLAG_ACTIVITY_NEW_TASK.
        SessionEventManager.INSTANCE.setListener(new SessionEventListener() {
            @Override
            public void onSessionExpired() {
                LogoutHelper.logout(LinkApplication.this, 0);
                Intent intent = new Intent(LinkApplication.this, RegistrationActivity.class);
                intent.putExtra("extra_session_expired", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // SINGLE_TOP reuses the registration screen if it is already on top of its task
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                LinkApplication.this.startActivity(intent);
            }

            @Override
            public void onHardUpdate() {
                LogoutHelper.logout(LinkApplication.this, 0);
                Intent intent = new Intent(LinkApplication.this, HardUpdateActivity.class);
                // Unlike the expiry path, no SINGLE_TOP flag is set, so repeated hard-update
                // events each start the screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LinkApplication.this.startActivity(intent);
            }
        });

        // Receivers are registered last, after the SDK has been configured.
        this.registerReceivers();
    }

    /**
     * Each receiver gets its own filter with one action. The content action is a fixed string
     * equal to the receiver's class name, and the other two actions come from SDK constants.
     */
    public final void registerReceivers() {
        receiver = new ContentBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.l4b.app.notifications.ContentBroadcastReceiver");
        registerAppReceiver(receiver, intentFilter);

        unauthorisedBroadcastReceiver = new UnauthorisedBroadcastReceiver();
        IntentFilter unauthorisedFilter = new IntentFilter();
        unauthorisedFilter.addAction(FMConstants.AccountExpired.getAction());
        registerAppReceiver(unauthorisedBroadcastReceiver, unauthorisedFilter);

        notificationBroadcastReceiver = new FMNotificationBroadcastReceiver();
        IntentFilter notificationFilter = new IntentFilter();
        notificationFilter.addAction(FMConstants.FMNotification.getAction());
        registerAppReceiver(notificationBroadcastReceiver, notificationFilter);
    }

    private void registerAppReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists from API 33 on; with it, broadcasts from other apps are not
        // delivered. Older releases use the plain two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    public void onTerminate() {
        unregisterReceiver(receiver);
        unregisterReceiver(unauthorisedBroadcastReceiver);
        unregisterReceiver(notificationBroadcastReceiver);
        super.onTerminate();
    }

    /**
     * Builds tab-separated 'label : value' lines with a blank line between the app lines and the
     * device lines. The version name, version code and flavor are fixed literals, not read from
     * the installed package.
     */
    public final String buildDeviceInfo() {

        String deviceManufact = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
        String flavor = "store";
        int versionCode = 1609;
        String versionName = "2.0.1";
        String brand = Build.BRAND;

        StringBuilder result = new StringBuilder();
        result.append("Link Version Name : \t").append(versionName).append("\n");
        result.append("Link Version Code : \t").append(versionCode).append("\n");
        result.append("Link Flavor : \t").append(flavor).append("\n\n");
        result.append("Android Version : \t").append(androidVersion).append("\n");
        result.append("Manufacturer : \t").append(deviceManufact).append("\n");
        result.append("Model : \t").append(deviceModel).append("\n");
        result.append("Brand : \t").append(brand).append("\n");
        return result.toString();
    }
}
