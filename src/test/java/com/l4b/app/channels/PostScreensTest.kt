/*
 * Four tests each begin with post(), which leaves a workspace, a channel and one post on the
 * server. post() also fills the class's lateinit fields with the session headers, the server-call
 * helper and the main-activity intent. Each test then seeds more data over REST with those
 * headers, opens one screen by its intent or through MainActivity, and polls the UI or the server
 * until the expected state shows. post() must run before any field is read.
 */
package com.l4b.app.channels

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.constant.ActionType
import com.l4b.app.repository.models.Action
import com.l4b.app.repository.models.Data
import com.l4b.app.repository.models.Notification
import com.latch.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import unnamed.ChannelNavigation
import unnamed.TokenStore

/**
 * A channel's posts on their own screens, in the app against the stand-in server: my
 * contributions to a channel (not a colleague's post there) listed on MyContentContributionsActivity; a comment notification
 * tapped (ChannelNavigation) opens the post's comments with that comment marked; a news post
 * reported from its screen's menu; a comment sent while offline stays in the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class PostScreensTest {
    /**
     * Stops the Koin context that each test's sign-up started, so the next test can start one
     * again.
     */
    @After
    fun stop() = stopKoin()

    /**
     * All three fields are set by post(). Reading any of them before post() runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calls: AppServerCalls
    /**
     * The array holds names and values in turn for spreading into calls.rest. Index 1 is the
     * account token and index 3 is the workspace token, and post() also passes both to
     * calls.channel.
     */
    private lateinit var headers: Array<String>
    /**
     * This is the intent that signUpAndPickWorkspace returned, kept so a test can open
     * MainActivity with it later.
     */
    private lateinit var main: Intent

    /** Signs up with a workspace and a channel holding one post; returns the channel's and the post's uuids. */
    private fun post(phone: String, title: String, type: String = "general"): Pair<String, String> {
        main = StartFlow.signUpAndPickWorkspace(phone, "Pier")
        val tokens = GlobalContext.get().get<TokenStore>()
        // Both tokens are read with !!, so post() stops here if the sign-up did not store them.
        headers = arrayOf("X-Auth-Token", tokens.accountAuthToken!!, "Workspace-Token", tokens.token!!)
        calls = AppServerCalls(ShadowLinkApplication.server)
        val channel = calls.channel(headers[1], headers[3], "Harbour")
        // The post's uuid is read from the content object in the server's answer. The type is
        // general unless a caller passes another, as the news test does.
        return channel to calls.rest("POST", "v5.0/contents.json", calls.json("content", calls.json("channel_uuid", channel,
            "title", title, "content_type", type)), *headers)["content"].asJsonObject["uuid"].asString
    }

    @Test
    fun myContributionsToAChannelAreListed() {
        val (channel, _) = post("+46700000631", "Crane schedule")
        // A colleague, invited to the workspace, follows the channel and posts in it too.
        val phone = "+46700000634"
        // The invite must come before the join below, because the join sends the invite token the
        // server kept for this phone number.
        calls.rest("POST", "v5.0/users/invite.json", calls.json("users", JsonArray().apply { add(calls.json("phone_number", phone)) }), *headers)
        val colleague = calls.signIn(phone)
        val workspace = calls.rest("POST", "v5.0/workspaces/join.json", calls.json("workspace_invite_token",
            ShadowLinkApplication.server.inviteToken(phone)), "X-Auth-Token", colleague)["workspace"].asJsonObject["uuid"].asString
        // The colleague's workspace token is for the workspace they just joined. Their follow and
        // post therefore land in the same workspace and channel as the signed-up user's.
        val colleagueHeaders = arrayOf("X-Auth-Token", colleague, "Workspace-Token", calls.workspaceToken(colleague, workspace))
        calls.rest("POST", "v5.0/channel_followers.json", calls.json("channel_follower", calls.json("channel_uuid", channel)), *colleagueHeaders)
        calls.rest("POST", "v5.0/contents.json", calls.json("content", calls.json("channel_uuid", channel,
            "title", "Forklift rota", "content_type", "general")), *colleagueHeaders)
        val screen = Robolectric.buildActivity(MyContentContributionsActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            MyContentContributionsActivity::class.java).putExtra("ARG_CHANNEL_UUID", channel)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // This waits for the user's own post first, so the list has loaded. Only after that does
        // the colleague's missing post mean anything, since an empty list would lack it too.
        StartFlow.waitUntil { "Crane schedule" in StartFlow.texts(list) }
        assertEquals(false, "Forklift rota" in StartFlow.texts(list))
    }

    @Test
    fun aCommentNotificationOpensThePostsCommentsOnThatComment() {
        val (_, post) = post("+46700000632", "Tide tables")
        // The comments are posted in order and their uuids kept in that order, so comments[1] is
        // the later comment.
        val comments = listOf("High water at six", "Low water at noon").map {
            calls.rest("POST", "v5.0/comments.json", calls.json("parent_object", calls.json("type", "Content", "uuid", post),
                "comment", calls.json("comment", it)), *headers)["comment"].asJsonObject["uuid"].asString
        }
        // This local shadows the field. Here it is the started activity, while the field is the
        // intent used to open it.
        val main = StartFlow.open(MainActivity::class.java, main)
        // The notification carries the post's uuid as modelUuid and the second comment's uuid,
        // which is the comment the screen should mark.
        ChannelNavigation.Companion.handleNotification(main, GlobalContext.get().get(), Notification(action = Action(
            type = ActionType.CONTENT_COMMENT_CREATE, modelUuid = post, data = Data(commentUuid = comments[1]))))

        val screen = StartFlow.next(main, ChannelCommentsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_comments)
        // A row counts as marked when its card's background is anything but a transparent
        // ColorDrawable. A background that is not a ColorDrawable gives null, which is not
        // transparent, so that row also counts as marked.
        fun marked() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { (it.findViewById<View>(R.id.cv_channel_post).background as? ColorDrawable)?.color != Color.TRANSPARENT }
        // Both rows must be laid out first, so the check below covers each comment.
        StartFlow.waitUntil { list.childCount == 2 }
        // Exactly one row must be marked, the later comment's. The first comment's card must stay
        // transparent.
        assertEquals(listOf("Low water at noon"), marked().map { it.findViewById<android.widget.TextView>(R.id.tv_content).text.toString() })
    }

    @Test
    fun aCommentSentWhileOfflineStaysInTheEditor() {
        val (channel, post) = post("+46700000635", "Crane schedule")
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ChannelCommentsActivity::class.java,
            ChannelCommentsActivity.createIntent(app, post, false, false, channel, null)).setup().get()
        // The network is removed only after setup. The screen therefore opens online, and only the
        // send meets the missing network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val editor = screen.findViewById<EditText>(R.id.tv_editor)
        editor.setText("Crane 2 is down")
        screen.findViewById<View>(R.id.iv_send).performClick()
        // This is checked right after the click with no wait, so the editor must not have been
        // cleared at any point during the send.
        assertEquals("Crane 2 is down", editor.text.toString())
    }

    @Test
    fun aNewsPostIsReportedFromItsScreensMenu() {
        val (_, post) = post("+46700000633", "Berth 4 closed", "news")
        val screen = Robolectric.buildActivity(ContentDetailNewsActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            ContentDetailNewsActivity::class.java).putExtra("ARG_CONTENT_UUID", post)).setup().get()
        // The item is looked up again on each call, because the screen may rebuild its options
        // menu when the post loads or is reported.
        fun report() = shadowOf(screen).optionsMenu.findItem(R.id.menu_report)
        // The click needs a visible report item, so the wait covers both the post's title showing
        // and the item showing.
        StartFlow.waitUntil { "Berth 4 closed" in StartFlow.texts(screen.window.decorView) && report().isVisible }
        shadowOf(screen).clickMenuItem(R.id.menu_report)
        // Reads every content action from the server, keeps the ones on this post and returns
        // their action types. A second report or any other action type then fails the comparison.
        fun reports() = calls.rest("GET", "v5.0/content_actions.json", null, *headers)["data"].asJsonArray.map { it.asJsonObject }
            .filter { it["content_uuid"].asString == post }.map { it["action_type"].asString }
        StartFlow.waitUntil { reports() == listOf("report") }
        // After the report, the screen must hide the item.
        StartFlow.waitUntil { !report().isVisible }
    }
}
