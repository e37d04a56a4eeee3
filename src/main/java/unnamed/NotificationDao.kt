package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.models.Notification
import java.util.Date

/**
 * Room access to the app notifications kept for the notifications tab (NotificationDaoImpl is its
 * generated implementation).
 */
interface NotificationDao {

    fun getNotifications(workspaceUuid: String?, limit: Int, createdAt: Long): LiveData<List<Notification>>

    fun getNotifications(workspaceUuid: String?, createdAt: Long): LiveData<List<Notification>>

    fun clearBadge(id: Int)

    fun insert(notifiable: Notification)

    fun delete(notification: Notification)

    /**
     * Saves a notification and trims the table in one transaction: only the newest [persist]
     * notifications are kept, and none created before [createdAt].
     */
    fun update(notifiable: Notification, persist: Int, createdAt: Date) {
        insert(notifiable)
        deleteExceptLatest(persist)
        deleteOlderThan(createdAt)
    }

    fun clearBadgeByWorkspace(workspaceUuid: String?)

    fun deleteExceptLatest(count: Int)

    fun deleteOlderThan(date: Date)

    fun getBadgeCountLive(workspaceUuid: String?): LiveData<Int>

    fun getBadgeCount(workspaceUuid: String?): Int?

    fun getBadgeNotifications(workspaceUuid: String?): List<Notification>
}
