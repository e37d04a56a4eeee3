package com.l4b.app.rooms

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.android.exoplayer2.ui.PlayerView
import com.l4b.app.attachments.AttachmentVideoPlayerActivity
import com.l4b.app.attachments.FMAttachmentViewerActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.attachments.files.FileViewerActivity
import com.latch.app.R
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.StreamVideoFragment

/**
 * A file Bob sent is downloaded from its bubble: Bob uploads it to a pre-signed address and
 * posts it; in Alice's room its bubble's download icon fetches it, and the bubble then opens the
 * downloaded file, which holds Bob's bytes. The viewers: the PDF's pages in the file viewer,
 * Bob's image in the image viewer, his clip in the video player. A channel content card shows the
 * thumbnail it downloads.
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
        val send = { body: String, type: String, bytes: ByteArray, metadata: JsonObject ->
            val put = env.v1("POST", "attachments/presigned_put?domain_id=${env.domainId}&types=original", JsonObject(), bob)["data"].asJsonArray[0].asJsonObject
            OkHttpClient().newCall(Request.Builder().url(put["url"].asString).put(bytes.toRequestBody()).build()).execute().close()
            val message = env.calls.json("body", body, "type", "attachment", "metadata", metadata.toString())
            message.add("attachments", JsonArray().apply { add(env.calls.json("uuid", put["uuid"].asString, "attachment_type", type)) })
            env.v1("POST", "rooms/$roomId/messages", env.calls.json("message", message), bob)
        }
        val pdf = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>> endobj\n" +
            "3 0 obj <</Type /Page /Parent 2 0 R>> endobj\n4 0 obj <</Type /Page /Parent 2 0 R>> endobj\ntrailer <</Root 1 0 R>>\n%%EOF\n"
        send("plan", "file", pdf.toByteArray(), env.calls.json("filename", "plan.pdf", "fileExtension", "pdf", "mimeType", "application/pdf"))
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        send("quay", "image", png, JsonObject())
        // A clip of one second (8 kHz 8-bit PCM in a WAV file: this host has no video decoder).
        val clipBytes = ByteBuffer.allocate(8044).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(8036).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(8000).array()
        send("crane", "video", clipBytes, JsonObject())
        // A channel content card, alone in a room, whose thumbnail Alice's app downloads when the card shows.
        val cardRoomId = env.roomFromBob("Harbour")
        val thumb = env.v1("POST", "attachments/presigned_put?domain_id=${env.domainId}&types=thumbnail", JsonObject(), bob)["data"].asJsonArray[0].asJsonObject
        OkHttpClient().newCall(Request.Builder().url(thumb["url"].asString).put(png.toRequestBody()).build()).execute().close()
        val card = env.calls.json("body", "tide", "type", "custom", "metadata", env.calls.json("type", "content", "content_title", "Tide table").toString())
        card.add("attachments", JsonArray().apply { add(env.calls.json("uuid", thumb["uuid"].asString, "attachment_type", "image")) })
        env.v1("POST", "rooms/$cardRoomId/messages", env.calls.json("message", card), bob)

        env.syncRooms()
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
            RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), roomId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(list, "plan.pdf") && ChatTestEnv.shows(list, "crane") }
        val row = { id: Int, text: String -> (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(id)?.text == text } }
        var opened: android.content.Intent? = null
        val opens = { view: View, screen: Class<*> ->
            ChatTestEnv.waitUntil {
                view.performClick()
                opened = shadowOf(activity).nextStartedActivity
                opened?.component?.className == screen.name
            }
        }

        val file = row(R.id.tv_file_name, "plan.pdf")
        val image = row(R.id.tv_message, "quay")
        val clip = row(R.id.tv_message, "crane")
        file.findViewById<View>(R.id.iv_thumbnail).performClick()
        opens(file, FileViewerActivity::class.java)
        assertEquals(pdf, File(opened!!.getStringExtra(FileViewerActivity.ARG_FILE_PATH)!!).readText())
        // The viewer shows the document's two pages.
        val document = Robolectric.buildActivity(FileViewerActivity::class.java, opened).setup().get().findViewById<View>(R.id.pdfView)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(document, "2 / 2") }

        image.findViewById<View>(R.id.iv_download_icon).performClick()
        opens(image.findViewById(R.id.iv_thumbnail), FMAttachmentViewerActivity::class.java)
        val viewer = Robolectric.buildActivity(FMAttachmentViewerActivity::class.java, opened).setup().get()
        // On its page (the older of the room's two media), the picture fades in over the placeholder.
        ChatTestEnv.waitUntil { viewer.supportActionBar!!.title == "2/2" &&
            (viewer.viewPager.findViewById<ImageView>(123456788)?.drawable as? TransitionDrawable)?.getDrawable(1) is BitmapDrawable }
        // Its grid holds the room's two media.
        shadowOf(viewer).clickMenuItem(R.id.menu_image_view_grid_layout)
        ChatTestEnv.waitUntil { viewer.recyclerView.childCount == 2 }

        clip.findViewById<View>(R.id.iv_download_icon).performClick()
        ChatTestEnv.waitUntil { clip.findViewById<View>(R.id.iv_download_icon).visibility == View.VISIBLE }
        opens(clip.findViewById(R.id.iv_download_icon), AttachmentVideoPlayerActivity::class.java)
        val player = Robolectric.buildActivity(AttachmentVideoPlayerActivity::class.java, opened).setup().get()
        val stream = player.supportFragmentManager.findFragmentById(R.id.attachment_video_fragment) as StreamVideoFragment
        val playerView = player.findViewById<PlayerView>(R.id.player_view)
        assertSame(stream.player, playerView.player)
        // Its controls show the clip's length.
        ChatTestEnv.waitUntil { playerView.isControllerVisible && ChatTestEnv.shows(playerView, "00:01") }

        val cards = Robolectric.buildActivity(RoomDetailActivity::class.java,
            RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), cardRoomId)).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(cards, "Tide table") && cards.getChildAt(0).findViewById<ImageView>(R.id.iv_main).drawable is BitmapDrawable }
    }
}
