package com.l4b.app.rooms

import android.Manifest
import android.os.Looper
import android.view.View
import com.gun0912.tedpermission.TedPermissionActivity
import com.l4b.app.ShadowLinkApplication
import com.latch.app.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ConfigLoader

/**
 * A voice note is recorded in the room and sent: the composer's mic (send
 * with no text) asks for the microphone, opens the recorder; record, then send, and Bob gets an
 * audio attachment holding what was recorded.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms.voice"])
class VoiceMessageTest {
    @Test
    fun recordedVoiceNoteReachesTheRoom() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        env.syncRooms()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
            RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), roomId)).setup().get()
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.iv_send) != null }

        activity.findViewById<View>(R.id.iv_send).performClick()
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.btn_record) != null }
        // The recorder's buttons ignore a tap within half a second of the last (at start, of boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btn_record).performClick()
        // The microphone: the recorder's output file gets what it captured.
        val recording = ConfigLoader::class.java.getDeclaredField("outputFile").apply { isAccessible = true }
            .get(activity.getViewModel<ConfigLoader>()) as File
        recording.writeBytes(ByteArray(2048) { it.toByte() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btn_send).performClick()

        val bob = env.session(env.bob)
        ChatTestEnv.waitUntil {
            env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray.any { it.asJsonObject["type"]?.asString == "attachment" }
        }
        val message = env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray[0].asJsonObject
        assertEquals("audio", message["attachments"].asJsonArray[0].asJsonObject["attachment_type"].asString)
    }
}
