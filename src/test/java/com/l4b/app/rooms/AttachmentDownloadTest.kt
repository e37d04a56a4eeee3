package com.l4b.app.rooms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.attachments.files.FileViewerActivity
import com.latch.app.R
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A file Bob sent is downloaded from its bubble (F4): Bob uploads it to a pre-signed address and
 * posts it; in Alice's room its bubble's download icon fetches it, and the bubble then opens the
 * downloaded file, which holds Bob's bytes.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms.download"])
class AttachmentDownloadTest {
    @Test
    fun receivedFileIsDownloadedAndOpened() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        val bob = env.session(env.bob)
        val put = env.v1("POST", "attachments/presigned_put?domain_id=${env.domainId}&types=original", JsonObject(), bob)["data"].asJsonArray[0].asJsonObject
        OkHttpClient().newCall(Request.Builder().url(put["url"].asString).put("berth 7 at nine".toRequestBody("text/plain".toMediaType())).build()).execute().close()
        val metadata = env.calls.json("filename", "plan.txt", "fileExtension", "txt", "mimeType", "text/plain")
        val message = env.calls.json("body", "plan", "type", "attachment", "metadata", metadata.toString())
        message.add("attachments", JsonArray().apply { add(env.calls.json("uuid", put["uuid"].asString, "attachment_type", "file")) })
        env.v1("POST", "rooms/$roomId/messages", env.calls.json("message", message), bob)

        env.syncRooms()
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
            RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), roomId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(list, "plan.txt") }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_file_name)?.text == "plan.txt" }

        row.findViewById<View>(R.id.iv_thumbnail).performClick()
        var opened: android.content.Intent? = null
        ChatTestEnv.waitUntil {
            row.performClick()
            opened = shadowOf(activity).nextStartedActivity
            opened?.component?.className == FileViewerActivity::class.java.name
        }
        assertEquals("berth 7 at nine", File(opened!!.getStringExtra(FileViewerActivity.ARG_FILE_PATH)!!).readText())
    }
}
