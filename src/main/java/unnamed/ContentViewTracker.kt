package unnamed

import android.app.Activity
import org.koin.java.KoinJavaComponent

/**
 * A post's comments are being read (ChannelCommentsActivity starts and stops): its notifications are
 * cleared from the notifications store when the screen shows and again when it closes, as the
 * comments that came in meanwhile were seen there.
 */
object ContentViewTracker {
    fun track(activity: Activity, contentUuid: String?, stopped: Boolean) {
        if (contentUuid == null) return
        KoinJavaComponent.get(CacheStore::class.java).removeNotification(contentUuid)
    }
}
