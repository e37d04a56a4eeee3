package com.l4b.app.channels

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
import standin.server.AppServerCalls
import unnamed.TokenStore

/**
 * On the channel's invite screen (ChannelMemberInviteActivity) the owner picks a colleague
 * from the workspace's users and sends the invite; the colleague then follows the channel as a
 * viewer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class ChannelMemberInviteTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun aPickedColleagueIsInvitedToTheChannelAsAViewer() {
        StartFlow.signUpAndPickWorkspace("+46700000151", "Ward 15")
        val tokens = GlobalContext.get().get<TokenStore>()
        val headers = arrayOf("X-Auth-Token", tokens.getAccountAuthToken()!!, "Workspace-Token", tokens.getToken()!!)
        val calls = AppServerCalls(ShadowLinkApplication.server)
        val channel = calls.channel(headers[1], headers[3], "Night shift")
        // A colleague invited to the workspace who signed up and joined it.
        val phone = "+46700000152"
        val colleague = calls.rest("POST", "v5.0/users/invite.json",
            calls.json("users", JsonArray().apply { add(calls.json("phone_number", phone)) }), *headers)
            .getAsJsonArray("users")[0].asJsonObject["uuid"].asString
        calls.rest("POST", "v5.0/workspaces/join.json",
            calls.json("workspace_invite_token", ShadowLinkApplication.server.inviteToken(phone)), "X-Auth-Token", calls.signIn(phone))

        val screen = Robolectric.buildActivity(ChannelMemberInviteActivity::class.java,
            ChannelMemberInviteActivity.createIntent(RuntimeEnvironment.getApplication(), channel)).setup().get()
        // The colleague as the picker's list shows it, picked as a tap on its row picks it.
        val picker = screen.getViewModel()
        StartFlow.waitUntil { picker.displayedUsers.value.orEmpty().any { it.userUuid == colleague } }
        picker.toggleUserSelection(picker.displayedUsers.value!!.first { it.userUuid == colleague })
        StartFlow.waitUntil { !picker.getSelectedUsers().value.isNullOrEmpty() }
        screen.findViewById<android.view.View>(R.id.fab).performClick()
        StartFlow.waitUntil { screen.isFinishing }

        val followers = calls.rest("GET", "v5.0/channel_followers.json?channel_uuid=$channel", null, *headers)["data"].asJsonArray
            .map { it.asJsonObject }.filter { it["user_uuid"].asString == colleague }
        assertEquals(listOf("viewer"), followers.map { it["role"].asString })
    }
}
