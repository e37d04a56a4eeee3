package com.l4b.app

import androidx.work.Configuration
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import standin.server.StandInServer
import unnamed.Logger2
import unnamed.SharedPreferencesManager

/**
 * How the tests host LinkApplication (named in a test's @Config shadows): before the app's own
 * onCreate runs, the server setting points at the stand-in server (one per test JVM), a Koin and file
 * loggers left by an earlier test are dropped, so LinkApplication starts its own as in a new process, and
 * WorkManager and Firebase are set up as their start-up providers set them up on a device.
 */
@Implements(LinkApplication::class)
class ShadowLinkApplication : ShadowApplication() {
    @RealObject
    lateinit var app: LinkApplication

    @Implementation
    protected fun onCreate() {
        SharedPreferencesManager.setServerUrl(app, 0, server.baseUrl())
        if (GlobalContext.getOrNull() != null) stopKoin()
        // The file loggers an earlier start installed (Logger2's sinks, a static) dropped, as in a new process.
        (Logger2::class.java.getDeclaredField("sinks").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // What work-runtime's start-up provider does on a device (Robolectric installs no
        // providers), anew for each start, with its database in memory.
        // Its constraint trackers (a static of the library) anew too, so they read this start's network.
        Trackers::class.java.getMethod("setInstance", Trackers::class.java).invoke(null, null)
        val work = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, work, WorkManagerTaskExecutor(work.taskExecutor), true))
        // What firebase-common's start-up provider does on a device from the project's
        // google-services values (none ship here, so a local project id).
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("latch-local").build())
        Shadow.directlyOn<Any, LinkApplication>(app, LinkApplication::class.java, "onCreate")
    }

    companion object {
        val server: StandInServer by lazy { StandInServer.start(0) }
    }
}
