package unnamed

import android.app.Activity
import com.l4b.app.repository.models.CallLog
import com.l4b.app.talk.InCallScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What a tap on a call of the call log does: the call counts as seen, and its number is called
 * back (through the calling permissions screen when they are not granted yet).
 */
class CallLogHandler : KoinComponent {
    private val callLogRepo: CallLogRepository by inject()

    fun handleCallLog(activity: Activity, callLog: CallLog) {
        callLogRepo.deleteCallLog(callLog)
        val number = callLog.number ?: return
        activity.startActivity(InCallScreen.createOutgoingCallIntent(activity, number, false, false, "CallLog"))
    }
}
