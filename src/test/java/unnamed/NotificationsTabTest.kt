/*
 * Builds ProfileNotificationsViewModel over a ChannelCache, a ChannelSync and a
 * CallLogRepositoryImpl that share one in-memory database, one set of inline executors and one
 * proxied WorkspaceRepository held at workspace w1. Notifications enter through the DAO and calls
 * enter as raw CallLog rows. Badge texts are read after several idle rounds, and ChannelSync is
 * kept as a field so its launcher count can be checked after refreshLauncherBadge.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Action
import com.l4b.app.repository.models.Notification
import com.l4b.app.repository.models.entity.WorkspaceDetail
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The notifications tab's view model over the app database: the unread notifications and unseen
 * calls of the current workspace make the tab's badges and the launcher badge, and "clear all"
 * empties them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTabTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
    private val direct = Executor { it.run() }
    private val executors = DiskNetworkMainExecutors(direct, direct, direct)
    private val workspace = MutableLiveData("w1")
    /**
     * Only the named methods are answered and anything else throws. getCurrentWorkspaceDetail
     * answers by calling the passed callback at once, before the proxy returns.
     */
    private val workspaceRepo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkspaceRepository::class.java)) { _, method, args ->
        when (method.name) {
            "observeWorkspaceUuid" -> workspace
            "getCachedWorkspaceUuid" -> workspace.value
            "getCachedWorkspaceDetail" -> WorkspaceDetail(workspaceUuid = workspace.value!!)
            // The tab asks for the workspace's plan; no plan is known here.
            "getCurrentWorkspaceDetail" -> (args[0] as Callback<Any?>).onResponse(null)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as WorkspaceRepository
    private val badge = ChannelSync(executors, workspaceRepo, db)
    private val viewModel = ProfileNotificationsViewModel(ChannelCache(executors, db, workspaceRepo), workspaceRepo, badge,
        CallLogRepositoryImpl(executors, db, workspaceRepo))

    @After
    fun close() = db.close()

    // Values pass through several posted LiveData steps; each idle runs one round of them.
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun <T> LiveData<T>.now(): T? {
        observeForever { }
        idle()
        return value
    }

    /**
     * Each notification is badged and in w1 with an empty Action, so every one adds to the unread
     * count.
     */
    private fun notification(id: Int) =
        db.notificationDao().insert(Notification(id = id, title = "n$id", badge = true, workspaceUuid = "w1", createdAt = Date(), action = Action()))

    /**
     * The row goes in by SQL with badge 1 and workspace w1, which makes it one unseen call for the
     * current workspace, timestamped now.
     */
    private fun call(id: Int, number: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO CallLog (id, callDurationInSeconds, timestamp, badge, number, workspaceUuid) VALUES (?, 0, ?, 1, ?, 'w1')",
        arrayOf<Any>(id, System.currentTimeMillis(), number))

    @Test
    fun badgesCountUnreadNotificationsAndCallsUntilClearedAll() {
        notification(1)
        notification(2)
        call(1, "+46700000031")
        // Two notifications plus one call give a total of 3. All badge values are texts.
        assertEquals("3", viewModel.totalBadgeText.now())
        assertEquals("2", viewModel.notificationBadgeText.now())
        assertEquals("1", viewModel.callLogBadgeText.now())
        // Listed newest first: n2 before n1.
        assertEquals(listOf("n2", "n1"), viewModel.workspaceNotifications.now()!!.map { it.title })
        // After refreshLauncherBadge, ChannelSync's count equals the tab's total of 3.
        viewModel.refreshLauncherBadge()
        assertEquals(3, badge.getBadgeCount().now())

        viewModel.clearCallLogs()
        viewModel.clearNotifications()
        idle()
        // With calls and notifications both cleared, the total text is 0 and the launcher count
        // follows to 0.
        assertEquals("0", viewModel.totalBadgeText.value)
        assertEquals(false, viewModel.hasNotifications.now())
        assertEquals(false, viewModel.hasCallLogs.now())
        assertEquals(0, badge.getBadgeCount().value)
    }

    @Test
    fun badgeShowsAtMost99() {
        // 100 unread notifications exceed 99, so both the notification badge and the total badge
        // (there are no calls here) show 99+.
        for (id in 1..100) notification(id)
        assertEquals("99+", viewModel.notificationBadgeText.now())
        assertEquals("99+", viewModel.totalBadgeText.now())
    }
}
