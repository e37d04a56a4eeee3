/*
 * Turns a Notification model into a system notification. showNotification asks
 * NotificationPermissions for a result through a callback and calls createNotification only when
 * it reports notifications as enabled. createNotification makes sure the default channel exists,
 * sets up a shared builder, then branches on the action's model to choose the screen a tap opens.
 * Channel and content notifications are posted under id 3 and account-like ones under id 1, so a
 * new one in a group replaces the one already shown. A missing or unrecognised model posts
 * nothing.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.l4b.app.MainActivity
import com.l4b.app.channels.ChannelCommentsActivity
import com.l4b.app.channels.ChannelContentDetailActivity
import com.l4b.app.channels.ChannelInfoActivity
import com.l4b.app.channels.ContentReactionsActivity
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.l4b.app.repository.constant.ActionModel
import com.l4b.app.repository.constant.ActionType
import com.l4b.app.repository.models.Notification
import com.latch.app.R
import org.apache.commons.text.StringEscapeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationDisplayer(context: Context) : NotificationPresenter, KoinComponent {

    /**
     * Kept mutable, and createNotification reads it on every call, so reassigning it changes the
     * context used for resources, intents and the system service.
     */
    var context: Context = context

    private val appExecutors: AppExecutors by inject()

    private val channelRepo: ChannelRepository by inject()

    override fun showNotification(notification: Notification) {
        NotificationPermissions.checkNotificationPermission(
            context,
            notification,
            object : NotificationPermissions.PermissionCallback {
                // When enabled is false, the notification is only logged and dropped; nothing
                // retries it later.
                override fun onPermissionResult(enabled: Boolean) {
                    if (enabled) {
                        createNotification(notification)
                    } else {
                        Logger2.info("Notifications not enabled")
                    }
                }

            })
    }

    /**
     * Can be called directly, which skips the permission check that showNotification performs.
     */
    fun createNotification(notification: Notification) {
        Logger2.info("DisplayNotificationTask createNotification")
        // Runs before posting because the builder targets the DEFAULT channel key. On Android 8
        // and later, a notification sent to a channel that has not been created is not shown.
        NavigationHelper.createNotificationChannel(context, NotificationChannelType.DEFAULT)

        val builder =
            NotificationCompat.Builder(context, NotificationChannelType.DEFAULT.key)
        // Titles and descriptions may arrive HTML-escaped, e.g. "Tom &amp; Jerry" becomes "Tom &
        // Jerry".
        val title = StringEscapeUtils.unescapeHtml4(notification.title)
        val description = StringEscapeUtils.unescapeHtml4(notification.description)
        builder.setSmallIcon(R.drawable.push_notification_icon)
        builder.setAutoCancel(true)
        builder.setWhen(System.currentTimeMillis())
        builder.setContentTitle(title)
        // PRIORITY_MAX only affects Android versions before 8; from 8 on, the channel's importance
        // decides how prominently it appears.
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.color = NavigationHelper.getNotificationColor(context)
        builder.setContentText(description)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A null action or model also falls through to the else branch and returns without
        // posting.
        when (notification.action?.model) {
            ActionModel.CHANNEL -> {
                val picture = BitmapFactory.decodeResource(context.resources, R.drawable.ic_channel)
                val notificationBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.notification_background_1)
                builder.setLargeIcon(NavigationHelper.createLargeIcon(context, picture, notificationBitmap, ContextCompat.getColor(context, R.color.white)))
                // Prefers the channel uuid carried in the action data and falls back to modelUuid
                // when that is null.
                val channelUuid = notification.action?.data?.channelUuid
                    ?: notification.action?.modelUuid
                val intent = ChannelInfoActivity.createIntent(context, channelUuid)
                val resultPendingIntent =
                    PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(resultPendingIntent)
                notificationManager.notify(3, builder.build())
            }
            ActionModel.CHANNEL_FOLLOWER -> {
                val picture = BitmapFactory.decodeResource(context.resources, R.drawable.ic_channel)
                val notificationBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.notification_background_1)
                builder.setLargeIcon(NavigationHelper.createLargeIcon(context, picture, notificationBitmap, ContextCompat.getColor(context, R.color.white)))
                val channelUuid = notification.action?.data?.channelUuid
                    ?: notification.action?.modelUuid
                // Same setup as the CHANNEL branch; only the intent factory differs.
                val intent = ChannelInfoActivity.createFollowerIntent(context, channelUuid)
                val resultPendingIntent =
                    PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(resultPendingIntent)
                notificationManager.notify(3, builder.build())
            }
            ActionModel.CONTENT -> {
                val resultPendingIntent: PendingIntent
                val intent: Intent
                // Comment notifications on content and on tasks open the same comments screen.
                if (notification.action?.type === ActionType.CONTENT_COMMENT_CREATE || notification.action?.type === ActionType.TASK_COMMENT_CREATE) {
                    // A comment notification without modelUuid throws NullPointerException here,
                    // so nothing is posted for it.
                    intent = ChannelCommentsActivity.createIntent(
                        context,
                        notification.action?.modelUuid
                            ?: throw NullPointerException(),
                        false,
                        true,
                        notification.action?.data?.channelUuid,
                        notification.action?.data?.commentUuid
                    )
                } else if (notification.action?.type === ActionType.CONTENT_REACTION_CREATE) {
                    intent = ContentReactionsActivity.createIntent(
                        context,
                        notification.action?.modelUuid
                            ?: throw NullPointerException(),
                        notification.action?.data?.channelUuid
                    )
                } else if (notification.action?.type === ActionType.CONTENT_CREATE) {
                    // The trailing true is the only difference from the fallback branch below; it
                    // is passed only for CONTENT_CREATE.
                    intent = ChannelContentDetailActivity.createIntent(
                        context,
                        notification.action?.modelUuid,
                        notification.action?.data?.channelUuid,
                        true
                    )
                } else {
                    intent = ChannelContentDetailActivity.createIntent(
                        context,
                        notification.action?.modelUuid,
                        notification.action?.data?.channelUuid
                    )
                }
                // Request code 2 keeps content PendingIntents apart from the channel ones (1) and
                // the account ones (0).
                resultPendingIntent =
                    PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(resultPendingIntent)
                notificationManager.notify(3, builder.build())
            }
            // All four account-like models open MainActivity on the activity feed rather than a
            // specific item.
            ActionModel.ACCOUNT, ActionModel.USER, ActionModel.PERSONA, ActionModel.WORKSPACE -> {
                val intentWorkspace = Intent(context, MainActivity::class.java)
                intentWorkspace.putExtra("is_for_activity_feed", true)
                val resultPendingIntentWorkspace = PendingIntent.getActivity(
                    context,
                    0,
                    intentWorkspace,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                builder.setContentIntent(resultPendingIntentWorkspace)
                // Uses id 1 rather than 3, so an account-like notification and a channel or
                // content notification can be shown at the same time.
                notificationManager.notify(1, builder.build())
            }
            else -> return
        }
    }

}
