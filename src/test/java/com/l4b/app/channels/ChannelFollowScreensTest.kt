/*
 * Drives the channel search, channel info and general channel screens under Robolectric, and
 * checks each user action by reading follower state back from ShadowLinkApplication.server over
 * REST. Each test signs up through StartFlow, takes the account and workspace tokens from the Koin
 * TokenStore, and wraps the server in AppServerCalls for direct requests. Invites, a second user,
 * channels and posts are set up through those calls before a screen is built, so the screen loads
 * data that already exists. UI steps are mostly followed by a waitUntil on server or view state,
 * because loading and saving finish asynchronously.
 */
package com.l4b.app.channels

import android.content.DialogInterface
import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.server.AppServerCalls
import unnamed.ChannelFeedFragment
import unnamed.ContentGeneralViewHolder
import unnamed.TokenStore

/**
 * Following channels in the app against the stand-in server, a colleague's channels found on the
 * channel search screen: a tap on a public one joins it and on a private one asks to join it;
 * the joined channel left from its info screen; a post followed and unfollowed
 * from its menu on the channel's feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class ChannelFollowScreensTest {
    /**
     * Stops the global Koin context after each test, so the next test's application can start its
     * own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aFoundPublicChannelIsJoinedAPrivateOneAskedForAndTheJoinedOneLeft() {
        StartFlow.signUpAndPickWorkspace("+46700000621", "Marina")
        val tokens = GlobalContext.get().get<TokenStore>()
        // Name/value pairs for AppServerCalls: index 1 holds the account token and index 3 the
        // workspace token.
        val headers = arrayOf("X-Auth-Token", tokens.accountAuthToken!!, "Workspace-Token", tokens.token!!)
        val calls = AppServerCalls(ShadowLinkApplication.server)
        // A colleague, invited to the workspace, makes a public and a private channel.
        val phone = "+46700000622"
        // The invite is sent with the first user's headers; the server's invite token for that
        // phone then lets the colleague join below.
        calls.rest("POST", "v5.0/users/invite.json", calls.json("users", JsonArray().apply { add(calls.json("phone_number", phone)) }), *headers)
        val colleague = calls.signIn(phone)
        // Joining returns the workspace, and its uuid is exchanged for the colleague's own
        // workspace token; colleagueHeaders uses the same name/value layout, so indexes 1 and 3
        // are the tokens passed to calls.channel.
        val workspace = calls.rest("POST", "v5.0/workspaces/join.json", calls.json("workspace_invite_token",
            ShadowLinkApplication.server.inviteToken(phone)), "X-Auth-Token", colleague)["workspace"].asJsonObject["uuid"].asString
        val colleagueHeaders = arrayOf("X-Auth-Token", colleague, "Workspace-Token", calls.workspaceToken(colleague, workspace))
        val quay = calls.channel(colleagueHeaders[1], colleagueHeaders[3], "Quay")
        // Vault is made private through the raw channels endpoint, with the colleague's headers.
        val vault = calls.rest("POST", "v5.0/channels.json", calls.json("channel", calls.json("title", "Vault", "channel_access_type", "private")),
            *colleagueHeaders)["channel"].asJsonObject["uuid"].asString
        // Reads the signed-in user's channel_follower_state from the server, so the checks see
        // what the server recorded, not what the screen shows.
        fun myState(channel: String) = calls.rest("GET", "v5.0/channels/$channel.json", null, *headers)["channel"].asJsonObject["channel_follower_state"].asString

        val search = Robolectric.buildActivity(ChannelSearchActivity::class.java,
            ChannelSearchActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get()
        val found = search.findViewById<RecyclerView>(R.id.recycler_view_channels)
        // Waiting for two children means both found channels are bound before any row is tapped.
        StartFlow.waitUntil { found.childCount == 2 }
        // Each card tap is judged by the state it leaves on the server: approved for Quay in row 0
        // and pending for Vault in row 1; the loop relies on the rows coming in that order.
        for ((row, channel, state) in listOf(Triple(0, quay, "approved"), Triple(1, vault, "pending"))) {
            found.getChildAt(row).findViewById<View>(R.id.con_channel_card).performClick()
            StartFlow.waitUntil { myState(channel) == state }
        }

        // The info screen is opened for Quay, which the loop left approved, so there is a
        // membership to leave.
        val info = Robolectric.buildActivity(ChannelInfoActivity::class.java,
            ChannelInfoActivity.newIntent(RuntimeEnvironment.getApplication(), quay)).setup().get()
        val leave = info.findViewById<View>(R.id.ryt_leave_channel)
        // The row shows from the start; bindChannel, once the channel has come, gives it its click.
        StartFlow.waitUntil { leave.isShown && leave.hasOnClickListeners() }
        // Leaving first shows a confirmation AlertDialog; the request goes out only through its
        // positive button.
        leave.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartFlow.waitUntil { myState(quay) == "not_following" }
        StartFlow.confirm(info.getString(R.string.channels_unsubscribe_success))
        StartFlow.waitUntil { info.isFinishing }
    }

    @Test
    fun aPostIsFollowedAndUnfollowedFromItsMenu() {
        StartFlow.signUpAndPickWorkspace("+46700000623", "Marina")
        val tokens = GlobalContext.get().get<TokenStore>()
        val headers = arrayOf("X-Auth-Token", tokens.accountAuthToken!!, "Workspace-Token", tokens.token!!)
        val calls = AppServerCalls(ShadowLinkApplication.server)
        val channel = calls.channel(headers[1], headers[3], "Slipway")
        calls.rest("POST", "v5.0/contents.json", calls.json("content", calls.json("channel_uuid", channel,
            "title", "Hull painting", "content_type", "general")), *headers)
        // Reads data[0], which is this post because it is the channel's only one.
        fun following() = calls.rest("GET", "v5.0/contents?channel_uuid=$channel", null, *headers)["data"].asJsonArray[0].asJsonObject["following"].asBoolean

        // The channel uuid is passed as the ARG_CHANNEL_UUID extra on a hand-built intent.
        val screen = Robolectric.buildActivity(GeneralChannelActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            GeneralChannelActivity::class.java).putExtra("ARG_CHANNEL_UUID", channel)).setup().get()
        // Looks in whichever feed fragment is in the container now; it returns null while there is
        // no fragment, view or matching row, so callers can keep waiting.
        fun row(): ContentGeneralViewHolder? {
            val list = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ChannelFeedFragment)
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
            return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ContentGeneralViewHolder>()
                .firstOrNull { "Hull painting" in StartFlow.texts(it.itemView) }
        }
        // The post's menu, once it shows the post as the screen's list has it after the last change.
        fun menu(followed: Boolean): Menu? {
            // Clicking the follow icon opens the post's popup menu; a null anywhere in the chain
            // returns null, so the wait retries.
            row()?.binding?.viewholderChannelContentTypeGeneralLayout?.ivFollow?.performClick() ?: return null
            // The latest popup is accepted only when its notifications item's checked state equals
            // followed, so a menu built before the list refreshed after the last change is
            // rejected.
            return ShadowPopupMenu.getLatestPopupMenu().menu.takeIf { it.findItem(R.id.menu_notifications).isChecked == followed }
        }
        // First pass: the unfollowed menu is awaited and the action follows the post. Second pass:
        // the followed menu is awaited and the action unfollows it.
        for (follow in listOf(true, false)) {
            var menu: Menu? = null
            // Each call of menu() opens a new popup, so the wait both retries and keeps the last
            // accepted menu for the steps below.
            StartFlow.waitUntil { menu(!follow).also { menu = it } != null }
            assertEquals(true, menu!!.findItem(R.id.menu_notifications).isVisible)
            // Triggering the item by identifier runs the menu's item handler; the result is judged
            // only by the server's following flag.
            menu!!.performIdentifierAction(R.id.menu_notifications, 0)
            StartFlow.waitUntil { following() == follow }
        }
    }
}
