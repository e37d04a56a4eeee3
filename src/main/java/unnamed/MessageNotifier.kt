/*
 * Builds and posts chat notifications for new messages, workspace events and room additions. Each
 * entry point checks the user's notification preferences and whether the app process is running.
 * It then stores a pending entry in AppPreferences and redraws every stored message and room-event
 * notification from that store, so each post reflects the whole pending list rather than only the
 * newest item. Message entries are grouped by person key into one MessagingStyle notification per
 * key, posted with that key as tag and id 12. Room events are posted one per entry under the same
 * id. The LiveData-driven helpers post the show calls to the disk executor, which keeps the
 * blocking Glide icon loads off the observer's thread.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.l4b.app.MainActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.FMAttachmentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.ExecutionException

import kotlin.Lazy
/**
 * A shared instance lives in the companion, but the constructor is public, so other instances can
 * also be created. All instances read and write the same AppPreferences store.
 */
class MessageNotifier : KoinComponent {
    /**
     * Koin resolves each dependency only when its property getter is first read, not when the
     * notifier is constructed.
     */
    private val appExecutorsLazy: Lazy<DiskNetworkMainExecutors> = inject()
    private val userRepositoryLazy: Lazy<UserRepository> = inject()
    private val workspaceRepoLazy: Lazy<WorkspaceRepository> = inject()

    val appExecutors: DiskNetworkMainExecutors
        get() = appExecutorsLazy.value

    val userRepository: UserRepository
        get() = userRepositoryLazy.value

    val workspaceRepository: WorkspaceRepository
        get() = workspaceRepoLazy.value


    companion object {
        /**
         * Created when the companion is first touched; its injected dependencies stay unresolved
         * until used.
         */
        val instance = MessageNotifier()
    }


    /**
     * Returns the text shown in a message notification.
     */
    fun getNotificationText(context: Context, fMMessage: FMMessage?, sender: UserView?, isGroup: Boolean): CharSequence {
        // Each branch below assigns these vals exactly once before returning.
        val body: String
        val notificationText: String

        // Typed messages with a type handled below return a fixed resource string, ignoring sender
        // and isGroup. Only plain text bodies get the bold sender prefix further down.
        if (fMMessage?.type != null) {

            when (fMMessage.type) {
                FMMessageType.ATTACHMENT -> {

                    // The attachment kind comes from the message's attachments, not from its
                    // message type, so one ATTACHMENT type maps to several different descriptions.
                    val attachmentType = AttachmentTypeResolver.INSTANCE.getAttachmentType(fMMessage)
                    when (attachmentType) {

                        FMAttachmentType.IMAGE -> {
                            notificationText = context.getString(R.string.notification_description_image)
                        }
                        FMAttachmentType.AUDIO -> {
                            notificationText = context.getString(R.string.notification_description_audio)
                        }
                        FMAttachmentType.VIDEO,
                        FMAttachmentType.INSTANT_VIDEO -> {
                            notificationText = context.getString(R.string.notification_description_video)
                        }

                        FMAttachmentType.FILE -> {
                            notificationText = context.getString(R.string.notification_description_file)
                        }
                        FMAttachmentType.CONTACT -> {
                            notificationText = context.getString(R.string.notification_description_contact)
                        }
                        FMAttachmentType.LOCATION -> {
                            notificationText = context.getString(R.string.notification_description_location)
                        }
                        FMAttachmentType.UNKNOWN -> {
                            notificationText = context.getString(R.string.notification_new_message_summary)
                        }
                        else -> {
                            // Attachment kinds not listed above produce an empty notification
                            // text.
                            notificationText = ""
                        }
                    }
                    return notificationText
                }
                FMMessageType.LOCATION -> {
                    notificationText = context.getString(R.string.notification_description_location)
                    return notificationText
                }
                FMMessageType.CUSTOM -> {
                    notificationText = context.getString(R.string.notification_new_message_summary)
                    return notificationText
                }
                else -> {}
            }
        }

        // The message must be non-null here. An empty or null body yields an empty string rather
        // than the preview text.
        if (fMMessage!!.body.isNullOrEmpty()) {
            body = ""
        } else if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_notification_chats_show_preview", true)) {
            body = fMMessage.body ?: ""
        } else {
            body = "New message"
        }

        // For group rooms the sender's display name is bolded and prefixed. For example, a sender
        // "Ann" with body "hi" gives "Ann: hi" with only "Ann" bold. The sender, its persona and
        // displayName must all be non-null here.
        if (isGroup) {
            val t = SpannableString(sender!!.persona!!.displayName)
            t.setSpan(StyleSpan(Typeface.BOLD), 0, sender.persona!!.displayName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return TextUtils.concat(t, ": ", body)
        }
        return body
    }

    /**
     * Rebuilds all pending message notifications from AppPreferences, one per person key. It is
     * called after every new entry, so it reposts existing notifications as well.
     */
    fun showPendingMessageNotifications(context: Context) {

        val roomIds = ArrayList<String?>()
        val messages = ArrayList<NotificationCompat.MessagingStyle.Message>()
        // Stays true only if every stored entry is private. It is still true when the store is
        // empty. Workspace entries are stored as non-private, so any one of them turns this false.
        var isPrivate = true
        for (metadata in AppPreferences.instance.getMessageNotifications()) {
            isPrivate = isPrivate && metadata.isPrivate
            // Keeps distinct room ids in first-seen order; only the count is used later to decide
            // the deep link.
            if (!roomIds.contains(metadata.room.roomId)) {
                roomIds.add(metadata.room.roomId)
            }

            val personBuilder = Person.Builder()
            personBuilder.setKey(metadata.personKey)
            personBuilder.setName(metadata.personName)

            // A blocking Glide load. Only ExecutionException is caught, so on that failure the
            // person is built without an icon.
            if (metadata.iconUrl != null) {
                val imageUtil = Glide.with(context)
                        .asBitmap()
                        .load(metadata.iconUrl)
                        .submit()
                try {
                    personBuilder.setIcon(IconCompat.createWithBitmap(imageUtil.get())) // blocking call
                } catch (e: ExecutionException) {
                    Logger2.log("icon load failed")
                }
            }
            val person = personBuilder.build()

            // Each stored entry must carry a timestamp; a null one throws here.
            val m = NotificationCompat.MessagingStyle.Message(metadata.text,
                    metadata.timestamp!!,
                    person)
            // An image thumbnail is attached only when the message is of ATTACHMENT type, its last
            // attachment is an image and that attachment yields a thumbnail file. The generic
            // "image/" MIME type is used.
            if (metadata.message.attachments?.firstOrNull() != null) {
                if (metadata.message.type == FMMessageType.ATTACHMENT) {
                    if (metadata.message.attachments?.last()?.attachmentType == FMAttachmentType.IMAGE.value) {
                        metadata.message.attachments?.last()?.thumbnailImage()?.let {
                            m.setData("image/", Uri.fromFile(metadata.message.attachments?.last()?.thumbnailImage()))
                        }
                    }
                }
            }

            messages.add(m)
        }

        // Group the messages by person
        val rc = mutableMapOf<String?, MutableList<NotificationCompat.MessagingStyle.Message>>()
        // Messages are grouped by person key. Entries without a key share the single null-key
        // group.
        for (m in messages) {
            val key = m.person?.key

            val arr = rc.getOrPut(key, { mutableListOf<NotificationCompat.MessagingStyle.Message>() })
            arr.add(m)

        }


        // One notification per person
        rc.forEach { (t, u) ->
            val person = u.last().person

            // The style's user is the person of the group's last message. Its name also becomes
            // the conversation title.
            val style = NotificationCompat.MessagingStyle(person!!)
            u.forEach { m -> style.addMessage(m) }
            style.conversationTitle = person.name
            style.isGroupConversation = true

            var openIntent: Intent
            var roomId: String? = ""
            // A deep link to a specific room is set only when there is exactly one distinct room,
            // no pending room events, and every entry is private. For example, two private entries
            // from room A give room_id A. Adding a workspace entry sends an empty room_id instead.
            if (roomIds.size == 1 && AppPreferences.instance.getRoomEventNotifications().isEmpty() && isPrivate) {
                roomId = roomIds[0]
                openIntent = Intent(context, MainActivity::class.java)
                openIntent.putExtra("is_for_room_message", true)
            } else {
                openIntent = Intent(context, MainActivity::class.java)
                openIntent.putExtra("is_for_room_message", true)
            }
            openIntent.putExtra("room_id", roomId)

            // Every notification here uses the same activity, request code 1 and
            // FLAG_UPDATE_CURRENT, so they resolve to one PendingIntent. The extras of the last
            // one built replace those of the earlier ones.
            val pendingIntent = PendingIntent.getActivity(context, 1,
                    openIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, NotificationChannelType.CHAT.key)

            notificationBuilder
                    .setStyle(style)
                    .setSmallIcon(R.drawable.push_notification_icon)
                    .setSound(getNotificationSound(context))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Tag plus id 12 identifies the notification, so reposting for the same person key
            // replaces the previous one instead of stacking.
            notificationManager.notify(person.key, 12, notificationBuilder.build())
        }
    }

    /**
     * Non-group rooms get an empty summary, which queueRoomNotification rejects, so only group
     * additions produce a notification.
     */
    fun showRoomAddedNotification(context: Context, room: FMRoom) {
        val summaryString = if (room.type == FMRoomType.GROUP) "You were added to " + room.title else ""
        queueRoomNotification(context, summaryString, room)
    }

    /**
     * Must run off the main thread, since the sender icon is fetched with a blocking call.
     */
    fun showMessageNotification(context: Context, room: FMRoom, sender: UserView, fMMessage: FMMessage) {
        Logger2.log("showFMMessageNotification")
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        createNotificationChannel(context, NotificationChannelType.CHAT)
        val now = System.currentTimeMillis()
        // The master switch must be on. If the app process is running, the in-app preference
        // decides; otherwise the push preference decides. Every preference defaults to true.
        if ((prefs.getBoolean("key_notifications_enabled", true) &&
                        (AppDatabaseUtils.isProcessRunning(context, "com.latch.app") && prefs.getBoolean("key_notifications_in_app", true) ||
                                (!AppDatabaseUtils.isProcessRunning(context, "com.latch.app") && prefs.getBoolean("key_push_notifications", true))))) {
            var userPersonBuilder: Person? = null
            var url: String? = null
            // For group rooms the notification person is the room itself, keyed by room id. A
            // group without a title stores no entry, but the pending notifications are still
            // redrawn.
            if (room.type == FMRoomType.GROUP) {

                if (room.title != null) {
                    val userPersonBuilder1 = Person.Builder()
                    userPersonBuilder1.setKey(room.roomId)
                    userPersonBuilder1.setName(room.title)
                    userPersonBuilder = userPersonBuilder1.build()
                }
            } else {
                val userPersonBuilder1 = Person.Builder()
                userPersonBuilder1.setKey(room.roomId)
                userPersonBuilder1.setName(sender.persona?.displayName)

                // For direct rooms the icon is the first ICON-category attachment of the sender's
                // persona. The person is still keyed by room id, so all messages of one direct
                // room share one notification.
                url = sender.persona?.attachments?.firstOrNull { a -> a.category == AttachmentCategory.ICON }?.url
                if (url != null) {
                    val imageUtil = Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .submit()
                    try {
                        userPersonBuilder1.setIcon(IconCompat.createWithBitmap(imageUtil.get())) // blocking call
                    } catch (e: ExecutionException) {
                        Logger2.log("icon load failed")
                    }

                }

                userPersonBuilder = userPersonBuilder1.build()
            }


            // Messages with a positive validFor always show "Private Message" instead of any
            // content. validFor must be non-null.
            val body = if (fMMessage.validFor!! > 0) "Private Message" else getNotificationText(context, fMMessage, sender, room.type == FMRoomType.GROUP)

            if (userPersonBuilder != null) {
                // Stored with the private flag set, keyed by room id and carrying the message's
                // text and arrival time for the redraw.
                AppPreferences.instance.addMessageNotification(MessageNotificationInformation(room.roomId,
                        userPersonBuilder.name.toString(), url, now, body.toString(), true, fMMessage, room))
            }
            // Show the message notifications first, then the room notifications
            this.showPendingMessageNotifications(context)
            this.showPendingRoomNotifications(context)
        }
    }


    /**
     * Resolves the sender asynchronously. observeForever has to be called on the main thread, as
     * LiveData requires.
     */
    fun showNotificationForUser(context: Context, fmRoom: FMRoom, senderId: String?, message: FMMessage) {

        val result = userRepository.getUser(senderId!!)
        // Declared as a nullable var first so the anonymous observer can refer to itself and
        // detach.
        var userViewObserver: Observer<Resource<UserView>>? = null
        userViewObserver = object : Observer<Resource<UserView>> {
            override fun onChanged(userViewResource: Resource<UserView>) {
                // Emissions without data keep the observer attached. The first emission with data
                // schedules the notification and detaches, so later updates do not notify again.
                if (userViewResource.data != null) {
                    appExecutors.diskIO.execute {
                        showMessageNotification(context, fmRoom, userViewResource.data, message)
                    }

                    userViewObserver?.run {
                        result.removeObserver(this)
                    }
                }
            }
        }

        result.observeForever(userViewObserver)

    }

    /**
     * Runs the same preference gate as showMessageNotification and also loads the icon with a
     * blocking call.
     */
    fun showWorkspaceNotification(context: Context, workspace: Workspace?, fMMessage: FMMessage, room: FMRoom) {
        Logger2.log("showFMMessageNotification")
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        createNotificationChannel(context, NotificationChannelType.CHAT)

        val now = System.currentTimeMillis()
        if ((prefs.getBoolean("key_notifications_enabled", true) &&
                        (AppDatabaseUtils.isProcessRunning(context, "com.latch.app")
                                && prefs.getBoolean("key_notifications_in_app", true) ||
                                (!AppDatabaseUtils.isProcessRunning(context, "com.latch.app") && prefs.getBoolean("key_push_notifications", true))))) {


            val userPersonBuilder = Person.Builder()
            // Keyed by workspace uuid when present, otherwise by room id. This key is also the
            // notification tag, so all messages of one workspace collapse into one notification.
            userPersonBuilder.setKey(workspace?.uuid ?: room.roomId)

            userPersonBuilder.setName(workspace?.name ?: "Another Workspace")

            var url: String? = null

            url = workspace?.attachments?.firstOrNull { a -> a.category == AttachmentCategory.ICON }?.url
            if (url != null) {
                val imageUtil = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit()
                try {
                    userPersonBuilder.setIcon(IconCompat.createWithBitmap(imageUtil.get())) // blocking call
                } catch (e: ExecutionException) {
                    Logger2.log("icon load failed")
                }
            }

            val userPerson = userPersonBuilder.build()

            // Stored as non-private with a fixed text. This makes showPendingMessageNotifications
            // drop the single-room deep link while the entry is pending.
            AppPreferences.instance.addMessageNotification(
                    MessageNotificationInformation(workspace?.uuid ?: room.roomId,
                            userPerson.name.toString(),
                            url,
                            now,
                            "New Notification",
                            false,
                            fMMessage,
                            room
                    )
            )
            // Show the message notifications first, then the room notifications
            this.showPendingMessageNotifications(context)
            this.showPendingRoomNotifications(context)
        }
    }

    /**
     * Creates the given notification channel on Android O and above.
     */
    fun createNotificationChannel(context: Context, notificationChannel: NotificationChannelType) {

        // Notification channels exist only from Android O. On older versions this returns without
        // doing anything, and the builder's own sound and priority apply.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(notificationChannel.key, notificationChannel.title, notificationChannel.importance)
        channel.description = notificationChannel.description
        // A channel whose type is disabled is still created, only without sound.
        if (!notificationChannel.isEnabled) {
            channel.setSound(null, null)
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * The argument is used as the notification tag, so it should be a person key (room id or
     * workspace uuid). It clears that tag's stored entries before cancelling, so later redraws do
     * not bring the notification back.
     */
    fun cancelNotification(context: Context, packageName: String?) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        AppPreferences.instance.removeMessageNotifications(packageName)
        AppPreferences.instance.removeRoomEventNotifications(packageName)
        packageName?.run {
            // Cancels the tagged notification with id 12; a null argument cancels the untagged id
            // 12 instead.
            notificationManager.cancel(this, 12)
        } ?: run {
            notificationManager.cancel(12)
        }
    }

    fun queueRoomNotification(context: Context, summaryString: String, room: FMRoom) {
        Logger2.log("showFMMessageNotification")
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        createNotificationChannel(context, NotificationChannelType.CHAT)

        val notificationBuilder = NotificationCompat.Builder(context, NotificationChannelType.CHAT.key)

        // An empty summary is rejected here, together with the same preference and process gate
        // used for messages.
        if (prefs.getBoolean("key_notifications_enabled", true) && summaryString.length > 0 &&
                (AppDatabaseUtils.isProcessRunning(context, "com.latch.app") && prefs.getBoolean("key_notifications_in_app", true)
                        || (!AppDatabaseUtils.isProcessRunning(context, "com.latch.app") && prefs.getBoolean("key_push_notifications", true)))) {

            val now = System.currentTimeMillis()
            AppPreferences.instance.addRoomEventNotification(RoomEventNotificationInformation(summaryString, now, room))

            // Room events are redrawn before message notifications here, the reverse of the
            // message paths.
            this.showPendingRoomNotifications(context)
            this.showPendingMessageNotifications(context)
        }
    }

    /**
     * The workspace is looked up asynchronously; as with the user lookup, observeForever needs the
     * main thread.
     */
    fun showNotificationForWorkspaceUuid(context: Context, workspaceUuid: String, message: FMMessage, fmRoom: FMRoom) {

        val result: LiveData<Resource<Workspace>> = workspaceRepository.getWorkspace(workspaceUuid)
        var workspaceObserver: Observer<Resource<Workspace>>? = null
        workspaceObserver = object : Observer<Resource<Workspace>> {
            override fun onChanged(workspace: Resource<Workspace>) {


                // Both cached and fresh results trigger the notification and detach the observer,
                // even when data is null. showWorkspaceNotification then falls back to the room id
                // and a generic name. Any other status keeps the observer waiting.
                if (workspace.status == Status.CACHE || workspace.status == Status.SUCCESS) {
                    appExecutors.diskIO.execute {
                        showWorkspaceNotification(context, workspace.data, message, fmRoom)
                    }

                    workspaceObserver?.run {
                        result.removeObserver(this)
                    }
                }
            }
        }

        result.observeForever(workspaceObserver)

    }

    /**
     * Shows the pending room event notifications.
     */
    fun showPendingRoomNotifications(context: Context) {

        // Unlike the message path, room ids are not deduplicated. Two events from the same room
        // count as two, so the single-room deep link is skipped.
        val roomIds = ArrayList<String>()
        val messages = ArrayList<NotificationCompat.MessagingStyle.Message>()
        for (metadata in AppPreferences.instance.getRoomEventNotifications()) {
            roomIds.add(metadata.room.roomId)
            val personBuilder = Person.Builder()
            personBuilder.setKey(metadata.room.roomId)
            personBuilder.setName(metadata.room.title)
            val person = personBuilder.build()

            messages.add(NotificationCompat.MessagingStyle.Message(metadata.description,
                    metadata.messageArrivalTime,
                    person))
        }


        for (m in messages) {
            val person = m.person
            val `key` = person?.key
            // The person key is passed as the style's user display name. A null key throws here.
            val style = NotificationCompat.MessagingStyle(`key`!!)
            style.addMessage(m)

            person.let {
                style.conversationTitle = it?.name ?: ""
                style.isGroupConversation = true
            }

            var openIntent: Intent

            // A room-specific link is set only for exactly one room event when no message entries
            // are pending; otherwise room_id is empty.
            if (roomIds.size == 1 && AppPreferences.instance.getMessageNotifications().isEmpty()) {

                openIntent = Intent(context, MainActivity::class.java)
                openIntent.putExtra("is_for_room_message", true)
                openIntent.putExtra("room_id", roomIds[0])
            } else {
                openIntent = Intent(context, MainActivity::class.java)
                openIntent.putExtra("is_for_room_message", true)
                openIntent.putExtra("room_id", "")
            }

            val pendingIntent = PendingIntent.getActivity(context, 1,
                    openIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, NotificationChannelType.CHAT.key)

            notificationBuilder
                    .setStyle(style)
                    .setSmallIcon(R.drawable.push_notification_icon)
                    .setSound(getNotificationSound(context))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Each event is posted with its room id as tag and id 12. A later event for the same
            // room replaces an earlier one. A direct-room message notification keyed by that room
            // id uses the same pair, so whichever is posted later replaces the other.
            notificationManager.notify(person?.key, 12, notificationBuilder.build())
        }
    }


    fun getNotificationSound(context: Context): Uri? {
        return if (SharedPreferencesManager.isSoundEnabled(context)) {
            if (SharedPreferencesManager.getSoundId(context) == -1) {
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            } else {
                Uri.parse("android.resource://" + context.packageName + "/" + SharedPreferencesManager.getSoundId(context))
            }
        } else null
    }

}
