/*
 * Drives ChannelCache's notification calls against an in-memory Room database and a proxied
 * WorkspaceRepository whose current workspace is a MutableLiveData. Rows go in directly through
 * notificationDao(). The store's LiveData are read after idling the main looper, and setting
 * workspace.value re-points the same count.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.l4b.app.repository.constant.ActionModel
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Action
import com.l4b.app.repository.models.Notification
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

/** The notifications store on the app's Room database, in memory: the unread count of the current workspace and what clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationStoreTest {
    /**
     * Both the main-thread allowance and the inline query executor are needed so DAO calls and
     * Room LiveData queries finish on the test thread, which leaves only posted main-looper work
     * for idle().
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
    private val direct = Executor { it.run() }
    private val workspace = MutableLiveData("w1")
    /**
     * Each branch's value is what the proxied method returns. Any other method throws with its own
     * name, so a call outside these two fails the test.
     */
    private val workspaceRepo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkspaceRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "observeWorkspaceUuid" -> workspace
            "getCachedWorkspaceUuid" -> workspace.value
            else -> throw UnsupportedOperationException(method.name)
        }
    } as WorkspaceRepository
    private val store = ChannelCache(DiskNetworkMainExecutors(direct, direct, direct), db, workspaceRepo)

    @After
    fun close() = db.close()

    /**
     * Without an active observer the LiveData never computes. Idling then delivers what Room
     * posted.
     */
    private fun <T> LiveData<T>.now(): T? {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    private fun save(id: Int, workspaceUuid: String, badge: Boolean, channelUuid: String? = null) =
        db.notificationDao().insert(Notification(id = id, title = "n$id", badge = badge, workspaceUuid = workspaceUuid, createdAt = Date(),
            action = Action(model = ActionModel.CHANNEL, modelUuid = channelUuid)))

    @Test
    fun unreadCountOfTheWorkspaceFollowsReadingRemovingAndClearing() {
        // Rows 1 to 3 are badged in w1, row 4 is unbadged and row 5 is in w2, so the w1 count
        // starts at 3.
        save(1, "w1", true)
        save(2, "w1", true, "ch1")
        save(3, "w1", true)
        save(4, "w1", false)
        save(5, "w2", true)
        val count = store.observeNotificationCount()
        assertEquals(3, count.now())

        // Reading row 1 and removing channel ch1's notification (row 2) leaves only row 3 badged,
        // so the count goes from 3 to 1.
        store.markAsRead(db.notificationDao().getBadgeNotifications("w1").first { it.id == 1 })
        store.removeNotification("ch1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, count.value)
        // Row 2 is gone, while read row 1 and unbadged row 4 stay listed. Sorting makes the check
        // independent of the returned order.
        assertEquals(listOf(4, 3, 1), store.loadNotifications(null, false, 30).now()!!.map { it.id }.sortedDescending())

        store.clearNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, count.value)
        assertEquals(1, db.notificationDao().getBadgeCount("w2"))

        workspace.value = "w2"
        // After the switch, the same count LiveData shows w2's single badged row.
        assertEquals(1, count.now())
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, count.value)
        assertEquals(emptyList<Notification>(), store.loadNotifications(3, true, 30).now())
    }
}
