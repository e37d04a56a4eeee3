package com.l4b.app

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.l4b.app.firebase.MyFirebaseMessagingService
import com.l4b.app.chats.backup.BackupChatsActivity
import com.l4b.app.profile.NotificationsCallsActivity
import com.l4b.app.profile.NotificationsChannelsActivity
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.update.HardUpdateActivity
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Action
import com.l4b.app.repository.models.Notification
import com.l4b.app.talk.InCallScreen
import com.latch.app.R
import java.util.Date
import java.util.concurrent.Executors
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import okhttp3.OkHttpClient
import okhttp3.Request
import standin.server.AppServerCalls
import unnamed.AccountSettingsFragment
import unnamed.ActivityExportChatsBinding
import unnamed.AppPreferences
import unnamed.ExportRequestFragment
import unnamed.FirebaseConfigRepo
import unnamed.CachePreferences
import unnamed.CallManager

/** Push token, background user sync, the notification sub-screens and calls, on the app hosted against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a distinct instrumentation config makes one): what the app's and the messaging
// SDK's singletons keep from these starts stays out of the other hosted tests.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.update"])
class MiscJobsTest {
    private val server = ShadowLinkApplication.server
    private val calls = AppServerCalls(server)
    private val app = RuntimeEnvironment.getApplication()

    /** The device's network is validated, as a working one is (Robolectric's default is not, and work needing a network waits for that). */
    @Before
    fun validatedNetwork() {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, caps)
    }

    @After
    fun stop() = stopKoin()

    private fun main(phone: String, workspace: String) = StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace(phone, workspace))

    /** A new push token is kept and registered with the app's server and the messaging server. */
    @Test
    fun newPushTokenIsRegisteredWithBothServers() {
        main("+46700000701", "Depot")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("device-701")
        StartFlow.waitUntil { "device-701" in server.appPushTokens() && "device-701" in server.messengerPushTokens() }
    }

    /**
     * MainActivity's background work fetches the workspace's users into the app database; a user
     * changed later arrives as a push, and the user is fetched again in the background.
     */
    @Test
    fun workspaceUsersAreSyncedInTheBackground() {
        val mainIntent = StartFlow.signUpAndPickWorkspace("+46700000702", "Yard")
        val auth = AppPreferences.getAccount()!!.authToken!!
        val workspace = AppPreferences.getCurrentWorkspaceUuid()!!
        val invited = calls.rest("POST", "v5.0/users/invite.json", calls.json("users", JsonArray().apply { add(calls.json("invite_number", "+46700000703")) }),
            "X-Auth-Token", auth, "Workspace-Token", calls.workspaceToken(auth, workspace))
        val mate = invited["users"].asJsonArray[0].asJsonObject["uuid"].asString
        val mateAuth = calls.signIn("+46700000703")
        calls.rest("POST", "v5.0/workspaces/join.json", calls.json("workspace_invite_token", server.inviteToken("+46700000703")),
            "X-Auth-Token", mateAuth)

        StartFlow.open(MainActivity::class.java, mainIntent)
        StartFlow.waitUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("GET_USERS").get().firstOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertNotNull(Executors.newSingleThreadExecutor().submit<Any?> { GlobalContext.get().get<ChannelDatabase>().userDao().getUserView(workspace, mate) }.get())
        assertNotNull(CachePreferences.INSTANCE.getLastUserUpdatedAt(app, workspace))

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("device-702")
        StartFlow.waitUntil { "device-702" in server.appPushTokens() }
        calls.rest("PUT", "v5.0/users/$mate.json", calls.json("user", calls.json("country", "NO")),
            "X-Auth-Token", mateAuth, "Workspace-Token", calls.workspaceToken(mateAuth, workspace))
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(server.pushesTo("device-702").single()).build())
        StartFlow.waitUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("GET_USER").get().firstOrNull()?.state == WorkInfo.State.SUCCEEDED }
        val country = Executors.newSingleThreadExecutor().submit<String?> {
            GlobalContext.get().get<ChannelDatabase>().userDao().getUserView(workspace, mate)?.user?.country }.get()
        assertEquals("NO", country)
    }

    /**
     * A call the calling engine logged shows, unseen, on the notifications tab's calls screen;
     * "Clear all" marks the log seen and goes back; a tap on the call calls the number back on the
     * in-call screen, which hands the call to the engine and ends it.
     */
    @Test
    fun loggedCallIsListedClearedAndCalledBack() {
        val main = main("+46700000704", "Dock")
        val workspace = AppPreferences.getCurrentWorkspaceUuid()!!
        val db = GlobalContext.get().get<ChannelDatabase>()
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO CallLog (id, callDurationInSeconds, timestamp, badge, number, workspaceUuid) VALUES (1, 0, ?, 1, '+46700000799', ?)",
            arrayOf<Any>(System.currentTimeMillis(), workspace))
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WAKE_LOCK", "android.permission.READ_PHONE_STATE")

        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setCurrentItem(2)
        StartFlow.waitUntil { main.findViewById<View>(R.id.tv_calls_header) != null }
        main.findViewById<View>(R.id.tv_calls_header).performClick()
        var screen = StartFlow.next(main, NotificationsCallsActivity::class.java)
        var list = screen.findViewById<RecyclerView>(R.id.rv_calls)
        StartFlow.waitUntil { list.childCount == 1 }
        // The number is no user of the workspace.
        assertEquals("Unknown", list.getChildAt(0).findViewById<TextView>(R.id.text_view_title).text.toString())
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.tv_badge).visibility == View.VISIBLE)
        screen.findViewById<View>(R.id.cl_clear_all).performClick()
        StartFlow.waitUntil { screen.isFinishing && Executors.newSingleThreadExecutor().submit<Int?> { db.callLogDao().getCallCount(workspace) }.get() == 0 }

        screen = StartFlow.open(NotificationsCallsActivity::class.java, NotificationsCallsActivity.companion.createIntent(main))
        list = screen.findViewById(R.id.rv_calls)
        StartFlow.waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val call = StartFlow.next(screen, InCallScreen::class.java)
        assertEquals("Connecting...", call.findViewById<TextView>(R.id.tv_call_status).text.toString())
        val engineCall = CallManager.getInstance().getCall(call.activeCallId)
        assertEquals("+46700000799", engineCall.number)
        call.findViewById<View>(R.id.lyt_end).performClick()
        assertTrue(engineCall.ended && call.isFinishing)
    }

    /** A channel notification is listed on the notifications tab's channel screen, and again once that screen is recreated (as on a rotation). */
    @Test
    fun channelNotificationIsListedAgainOnARecreatedScreen() {
        val main = main("+46700000708", "Jetty")
        val db = GlobalContext.get().get<ChannelDatabase>()
        Executors.newSingleThreadExecutor().submit { db.notificationDao().insert(Notification(id = 1, title = "Tide", badge = true,
            workspaceUuid = AppPreferences.getCurrentWorkspaceUuid()!!, createdAt = Date(), action = Action())) }.get()
        val screen = Robolectric.buildActivity(NotificationsChannelsActivity::class.java, NotificationsChannelsActivity.companion.createIntent(main)).setup()
        StartFlow.waitUntil { screen.get().findViewById<RecyclerView>(R.id.rv_channels).childCount == 1 }
        screen.recreate()
        StartFlow.waitUntil { screen.get().findViewById<RecyclerView>(R.id.rv_channels)?.childCount == 1 }
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is unnamed.ProfileNotificationsFragment })
    }

    /** The account settings' data export is requested, and the ready export's row opens its download. */
    @Test
    fun requestedAccountExportIsOfferedForDownload() {
        val main = main("+46700000705", "Quay")
        main.findViewById<View>(R.id.profile_icon).performClick()
        val profile = StartFlow.next(main, ProfileViewActivity::class.java)
        StartFlow.waitUntil { profile.profileFragment.view != null }
        profile.profileFragment.requireView().findViewById<View>(R.id.tv_settings_account).performClick()
        fun shown() = profile.supportFragmentManager.fragments.lastOrNull { it.isVisible }
        StartFlow.waitUntil { shown() is AccountSettingsFragment }
        shown()!!.requireView().findViewById<View>(R.id.cl_account_info).performClick()
        StartFlow.waitUntil { shown() is ExportRequestFragment }
        val export = shown()!!.requireView()
        assertEquals(View.GONE, export.findViewById<View>(R.id.cl_request_result).visibility)

        export.findViewById<View>(R.id.cl_account_info).performClick()
        StartFlow.waitUntil { export.findViewById<View>(R.id.cl_request_result).visibility == View.VISIBLE }
        export.findViewById<View>(R.id.cl_request_result).performClick()
        val download = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        val exported = OkHttpClient().newCall(Request.Builder().url(download.dataString!!).build()).execute().body!!.string()
        assertTrue(exported.contains("Ana Lee"))
    }

    /** The chat backup screen shows its progress once the backup is started. */
    @Test
    fun chatBackupShowsItsProgress() {
        val backup = Robolectric.buildActivity(BackupChatsActivity::class.java, Intent(app, BackupChatsActivity::class.java)).setup().get()
        val binding = backup.binding as ActivityExportChatsBinding
        assertEquals(View.GONE, binding.progressBar.visibility)
        binding.contentLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
    }

    /** Once the server no longer supports this build (HTTP 426), the app signs out and asks for the update. */
    @Test
    fun unsupportedBuildSignsOutAndOpensTheStore() {
        main("+46700000706", "Pier")
        server.minimumAppBuild = 100000
        try {
            val main = StartFlow.open(MainActivity::class.java, StartFlow.launch())
            val update = StartFlow.next(main, HardUpdateActivity::class.java)
            assertEquals(null, AppPreferences.getAccount())
            update.binding.buttonUpdate.performClick()
            assertEquals("market://details?id=com.latch.app", shadowOf(update).nextStartedActivity.dataString)
        } finally {
            server.minimumAppBuild = 0
        }
    }

    /**
     * On the main screen, the web image search follows the remote config (its shipped default:
     * off); with Data Saver on, a prompt opens the app's background-data setting; a lost network shows
     * the offline notice until the network is back.
     */
    @Test
    fun mainScreenFollowsRemoteConfigDataSaverAndNetwork() {
        val mainIntent = StartFlow.signUpAndPickWorkspace("+46700000707", "Wharf")
        val config = GlobalContext.get().get<FirebaseConfigRepo>()
        config.setWebImagesEnabled(true)
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        val main = StartFlow.open(MainActivity::class.java, mainIntent)
        StartFlow.waitUntil { !config.isWebImagesEnabled() }

        StartFlow.confirm(main.getString(R.string.permission_whitelist_data_saver))
        var settings: Intent? = null
        StartFlow.waitUntil {
            settings = shadowOf(main).nextStartedActivity
            settings?.action == Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS
        }
        assertEquals("package:com.latch.app", settings!!.dataString)

        fun offlineNotice() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
            it.findViewById<TextView>(android.R.id.message)?.text == main.getString(R.string.network_error_and_flight_mode)
        }
        shadowOf(network).networkCallbacks.forEach { it.onLost(network.activeNetwork!!) }
        StartFlow.waitUntil { offlineNotice()?.isShowing == true }
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        StartFlow.waitUntil { offlineNotice()?.isShowing == false }
    }
}
