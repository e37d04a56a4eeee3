package com.l4b.app.share

import android.app.ProgressDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.ixvobex.messenger.sdk.repository.models.FMAccount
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
import standin.server.AppServerCalls
import unnamed.TokenStore

/**
 * The two share screens nothing in the app opens, by their intents: a contact picked on the
 * share-contact screen shows as the selection (its send button and count); a channel's
 * follower picked on the share-to-channel-users screen, and its send button shows the sending
 * progress.
 */
@RunWith(RobolectricTestRunner::class)
// The share-to-channel-users screen asks for the messaging SDK's account, whose services are process singletons: a sandbox of its
// own, as ShareIntoChatTest; both screens in one test, as the SDK keeps the first Koin it sees.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.share.users"])
class ShareToUsersScreensTest {
    @After
    fun stop() = stopKoin()

    private fun <V : View> first(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { first(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    @Test
    fun aPickedContactAndAPickedChannelFollowerAreTheSelectionToShareTo() {
        StartFlow.signUpAndPickWorkspace("+46700000221", "Quay")
        val tokens = GlobalContext.get().get<TokenStore>()
        val headers = arrayOf("X-Auth-Token", tokens.getAccountAuthToken()!!, "Workspace-Token", tokens.getToken()!!)
        val calls = AppServerCalls(ShadowLinkApplication.server)
        val phone = "+46700000222"
        val colleague = calls.rest("POST", "v5.0/users/invite.json", calls.json("users", JsonArray().apply { add(calls.json("phone_number", phone)) }), *headers)
            .getAsJsonArray("users")[0].asJsonObject["uuid"].asString
        calls.rest("POST", "v5.0/workspaces/join.json",
            calls.json("workspace_invite_token", ShadowLinkApplication.server.inviteToken(phone)), "X-Auth-Token", calls.signIn(phone))
        val app = RuntimeEnvironment.getApplication()

        // The channel's followers are listed (once the messaging account is signed in); the
        // picked one is sent to.
        StartFlow.waitUntil { FMAccount.current() != null }
        val channel = calls.channel(headers[1], headers[3], "Harbour news")
        calls.rest("POST", "v5.0/channel_followers.json", calls.json("channel_follower", calls.json("channel_uuid", channel, "user_uuid", colleague)), *headers)
        val share = Robolectric.buildActivity(ShareToChannelUsersActivity::class.java,
            android.content.Intent(app, ShareToChannelUsersActivity::class.java)
                .putExtra("ARG_CHANNEL_UUID", channel).putExtra("ARG_SM_MESSAGE_BUILDER", "{}")).setup().get()
        val followers = share.findViewById<RecyclerView>(R.id.recyclerView)
        StartFlow.waitUntil { (followers?.childCount ?: 0) > 0 }
        first(followers.getChildAt(0), CheckBox::class.java)!!.performClick()
        StartFlow.waitUntil { share.fab.isShown }
        assertEquals("1 selected", share.supportActionBar!!.subtitle)
        share.fab.performClick()
        val sending = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals("Sending…", org.robolectric.Shadows.shadowOf(sending).message.toString())

        // A tap on a contact of the workspace selects it.
        val contacts = Robolectric.buildActivity(ShareContactToChatActivity::class.java,
            android.content.Intent(app, ShareContactToChatActivity::class.java).putExtra(ShareContactToChatActivity.chatIdKey, 7L)).setup().get()
        val people = contacts.findViewById<View>(R.id.fragment_container).findViewById<RecyclerView>(R.id.recyclerView)
        StartFlow.waitUntil { people.childCount > 0 }
        people.getChildAt(0).performClick()
        StartFlow.waitUntil { contacts.fab.isShown }
        assertEquals("1 selected", contacts.supportActionBar!!.subtitle)

        // Recreated (as on a rotation), both restore their pickers, which list the followers and contacts again.
        val shareAgain = Robolectric.buildActivity(ShareToChannelUsersActivity::class.java, share.intent).setup().recreate().get()
        StartFlow.waitUntil { (shareAgain.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        val contactsAgain = Robolectric.buildActivity(ShareContactToChatActivity::class.java, contacts.intent).setup().recreate().get()
        StartFlow.waitUntil { contactsAgain.findViewById<View>(R.id.fragment_container).findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
    }
}
