package com.l4b.app.chats.attachmenthandlers

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.rooms.ChatTestEnv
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
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigLoader

/**
 * The voice attachment screen (AttachmentAudio, which nothing in the app opens: by its intent)
 * hosts the room's recorder: a recorded note sent from it reaches the room, the screen tells so
 * and closes.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.chats.attachmenthandlers"])
class AttachmentAudioTest {
    @Test
    fun aNoteRecordedOnTheAudioScreenIsSentToItsRoom() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        env.syncRooms()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(AttachmentAudio::class.java,
            Intent(app, AttachmentAudio::class.java).putExtra("chat_id", roomId)).setup().get()
        ChatTestEnv.waitUntil { screen.findViewById<View>(R.id.btn_record) != null }

        // The recorder's buttons ignore a tap within half a second of the last (as VoiceMessageTest).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.btn_record).performClick()
        val recording = ConfigLoader::class.java.getDeclaredField("outputFile").apply { isAccessible = true }
            .get(screen.getViewModel<ConfigLoader>()) as File
        recording.writeBytes(ByteArray(2048) { it.toByte() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast())
        ChatTestEnv.waitUntil { screen.isFinishing }

        val bob = env.session(env.bob)
        ChatTestEnv.waitUntil {
            env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray.any { it.asJsonObject["type"]?.asString == "attachment" }
        }
    }
}
