/*
 * Each of the four tests signs up with its own phone and makes a public general channel with one
 * news post through ContentApi. It then opens a screen for them (post detail, reactions or channel
 * info) or runs ShareWithLinkHelper and inspects the started intent. result() turns each ApiResult
 * LiveData into its data by observing it until a value arrives, so setup calls have finished
 * before a screen is built. The checks read views directly, walking them with textViews(), or
 * parse the share intent's JSON extras.
 */
package com.l4b.app.channels

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.ContentActionType
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentHolder
import com.l4b.app.repository.models.CreateChannelHolder
import com.l4b.app.repository.models.CreateChannelPost
import com.l4b.app.repository.models.ParentObject
import com.l4b.app.repository.models.Reaction
import com.l4b.app.repository.models.ReactionHolder
import com.l4b.app.share.ShareToActivityKt
import com.latch.app.R
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ApiResult
import unnamed.ContentApi
import unnamed.ShareWithLinkHelper
import unnamed.ThemeColorPalette

/**
 * A channel's posts as the news screens show them, in LinkApplication against the stand-in server,
 * signed in with a workspace: a news post opened on the post detail screen; who reacted to a
 * post, on its reactions screen; a channel's link shared into chats; a channel's info screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class NewsPostScreensTest {
    @After
    fun stop() = stopKoin()

    /**
     * Observing forever makes the LiveData run its call; the first value is kept and its data
     * returned, and the !! fails the test if the result carries none.
     */
    private fun <T> result(call: LiveData<ApiResult<T>>): T {
        var value: ApiResult<T>? = null
        call.observeForever { value = it }
        StartFlow.waitUntil { value != null }
        return value!!.data!!
    }

    /** A public channel made by the signed-in user, with one news post. */
    private fun channelWithNewsPost(phone: String, description: String): Pair<Channel, Content> {
        StartFlow.signUpAndPickWorkspace(phone, "Harbour")
        val api = GlobalContext.get().get<ContentApi>()
        // The new channel's uuid is what ties the post to it below.
        val channel = result(api.createChannel(CreateChannelHolder(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Quay")))).channel!!
        val post = result(api.createContent(ContentHolder(Content(channelUuid = channel.uuid, contentType = ContentType.NEWS,
            title = "Tide tables", description = description)))).content!!
        return channel to post
    }

    /**
     * Collects every TextView under a view, depth first and in child order.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aNewsPostOpensWithItsTitleAndItsMarkupInThePalettesColours() {
        // The description holds an h3 heading, a blank line and a plain line, so the detail screen
        // has markup to style.
        val (channel, post) = channelWithNewsPost("+46700000051", "<h3>Tonight</h3>\n\nHigh water at six")
        val screen = Robolectric.buildActivity(ChannelContentDetailActivity::class.java,
            ChannelContentDetailActivity.createIntent(RuntimeEnvironment.getApplication(), post.uuid, channel.uuid)).setup().get()
        val table = screen.findViewById<TableLayout>(R.id.table)
        StartFlow.waitUntil { table.childCount > 0 }

        val texts = textViews(table)
        // The title must appear exactly once among the table's texts.
        assertEquals(1, texts.count { it.text.toString() == "Tide tables" })
        // The body is the one TextView containing the plain line, and its text must be a Spanned;
        // the colour span covering Tonight (after trimming) must carry the palette's heading
        // colour.
        val body = texts.single { it.text.contains("High water at six") }.text as Spanned
        val heading = body.getSpans(0, body.length, ForegroundColorSpan::class.java)
            .single { body.substring(body.getSpanStart(it), body.getSpanEnd(it)).trim() == "Tonight" }
        assertEquals(Color.parseColor(GlobalContext.get().get<ThemeColorPalette>().headingColorHex), heading.foregroundColor)
    }

    @Test
    fun whoLikedAPostIsListedOnItsReactionsScreen() {
        val (channel, post) = channelWithNewsPost("+46700000052", "High water at six")
        // The like is set as the signed-in user, so that user is the one reactor expected on the
        // screen.
        result(GlobalContext.get().get<ContentApi>().setReaction(ReactionHolder(Reaction(reactionType = ContentActionType.LIKE),
            ParentObject("Content", post.uuid))))
        val screen = Robolectric.buildActivity(ContentReactionsActivity::class.java,
            ContentReactionsActivity.intentBuilder.createIntent(RuntimeEnvironment.getApplication(), post.uuid, channel.uuid)).setup().get()
        // The screen's own list, below the post that its detail fragment shows.
        val list = screen.binding.recyclerView
        StartFlow.waitUntil { list.childCount > 0 }
        // Each row's texts form one list: exactly one row, holding only the user's name.
        assertEquals(listOf(listOf("Ana Lee")), (0 until list.childCount).map { StartFlow.texts(list.getChildAt(it)) })
    }

    @Test
    fun aSharedChannelGoesToTheShareScreenAsALinkMessageWithItsIcon() {
        val (channel, _) = channelWithNewsPost("+46700000053", "High water at six")
        // An 8x8 PNG is written to the cache dir and set as the channel's icon attachment, giving
        // the share a real image file to build its thumbnail from.
        val icon = File(RuntimeEnvironment.getApplication().cacheDir, "icon.png")
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        channel.attachments = listOf(Attachment(category = AttachmentCategory.ICON, url = icon.path))
        // A plain AppCompatActivity is enough to start the share, and its shadow reports the
        // intent started.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        ShareWithLinkHelper.shareChannel(activity, channel)
        var share: android.content.Intent? = null
        StartFlow.waitUntil {
            share = shadowOf(activity).nextStartedActivity
            share != null
        }
        assertEquals(ShareToActivityKt::class.java.name, share!!.component!!.className)
        // ARG_SM_MESSAGE_BUILDER holds a JSON array; the first message's body, the link type and
        // channel id in its metadata, and its first attachment are checked.
        val message = JSONArray(share!!.getStringExtra("ARG_SM_MESSAGE_BUILDER")).getJSONObject(0)
        assertEquals("Channel Quay", message.getString("body"))
        val link = JSONObject(message.getString("metadata"))
        assertEquals(listOf("channel", channel.uuid), listOf(link.getString("type"), link.getString("channel_id")))
        val image = message.getJSONArray("attachments").getJSONObject(0)
        assertEquals("image", image.getString("attachmentType"))
        // The thumbnail path must point to a file with content.
        assertTrue(File(image.getJSONObject("thumbnailAttachment").getString("path")).length() > 0)
    }

    @Test
    fun theChannelInfoScreenShowsTheChannelAndOffersItsOwnerNoWayToLeave() {
        val (channel, _) = channelWithNewsPost("+46700000054", "High water at six")
        // The signed-in user made the channel, so as its owner the leave row is expected to be
        // GONE.
        val screen = Robolectric.buildActivity(ChannelInfoActivity::class.java,
            ChannelInfoActivity.newIntent(RuntimeEnvironment.getApplication(), channel.uuid)).setup().get()
        val title = screen.findViewById<TextView>(R.id.tv_title)
        // bindChannel runs for each answer the screen gets (the title can show before the owner's role has come): wait for both,
        // and for the followers' icons, whose rows ask Koin (laid out after the test stopped it, they once failed the next test).
        StartFlow.waitUntil { title.text.toString() == "Quay" && screen.findViewById<View>(R.id.ryt_leave_channel).visibility == View.GONE &&
            screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).childCount > 0 }
    }
}
