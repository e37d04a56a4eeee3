package com.l4b.app.contacts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.rooms.ChatTestEnv
import com.l4b.app.rooms.RoomDetailActivity
import com.google.gson.JsonArray
import com.latch.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.TokenStore
import unnamed.UserListFragment

/**
 * The workspace's contacts: the contacts screen lists the workspace's other users from the
 * server (Bob, who joined by invite, under his name), and a search on the screen narrows it. A
 * colleague's detail: the contact screen shows Bob, and its chat action opens a room with him.
 * The cached users screen by its intent, the multi-select picker, the e-mail invite
 * and the SMS invite of a picked contact.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.contacts"])
class ContactsScreenTest {
    private lateinit var env: ChatTestEnv

    @Before
    fun start() {
        env = ChatTestEnv()
    }

    @Test
    fun contactsListTheWorkspaceAndSearchNarrowsIt() {
        val activity = Robolectric.buildActivity(UserListActivity::class.java,
            UserListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Bob signed up over REST with his phone number as his name; Alice, the app's user, is not listed.
        ChatTestEnv.waitUntil { names(list).size == 1 && names(list)[0].startsWith("+467006") }
        val bob = names(list)

        val search = shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("nobody", true)
        ChatTestEnv.waitUntil { names(list).isEmpty() }
        search.setQuery(bob[0], true)
        ChatTestEnv.waitUntil { names(list) == bob }
    }

    @Test
    fun aPickedGroupListsItsMembersOnceWhenItsUsersComeAgain() {
        // A group holding Bob, made on the server before the contacts screen opens, so its chip is listed.
        val tokens = GlobalContext.get().get<TokenStore>()
        env.calls.rest("POST", "v5.0/groups.json", env.calls.json("group", env.calls.json("title", "Night shift",
            "users", JsonArray().apply { add(env.calls.json("uuid", env.bob.userUuid)) })),
            "X-Auth-Token", tokens.accountAuthToken!!, "Workspace-Token", tokens.token!!)
        val activity = Robolectric.buildActivity(UserListActivity::class.java,
            UserListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { names(list).size == 1 && names(list)[0].startsWith("+467006") }
        val bob = names(list)
        val groups = activity.findViewById<RecyclerView>(R.id.rv_user_groups)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(groups, "Night shift") }
        groups.getChildAt(0).performClick()
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as UserListFragment).viewModel
        ChatTestEnv.waitUntil { viewModel.newUsers.isNotEmpty() && names(list) == bob }
        // The group's users come again (the view model observes its users anew, as on the workspace's answer): Bob stays listed once.
        viewModel.observeUsers()
        ChatTestEnv.waitUntil { viewModel.newUsers.size == 1 && names(list) == bob }
    }

    @Test
    fun contactDetailShowsTheColleagueAndItsChatActionOpensTheRoom() {
        val activity = Robolectric.buildActivity(ContactDetailActivity::class.java,
            ContactDetailActivity.createIntent(RuntimeEnvironment.getApplication(), env.bob.userUuid)).setup().get()
        val root = activity.findViewById<View>(R.id.fragment_container)
        ChatTestEnv.waitUntil { StartFlow.texts(root).any { it.startsWith("+467006") } }

        activity.findViewById<View>(R.id.ryt_chat).performClick()
        var opened: Intent? = null
        ChatTestEnv.waitUntil {
            opened = shadowOf(activity).nextStartedActivity
            opened != null
        }
        assertEquals(RoomDetailActivity::class.java.name, opened!!.component!!.className)
        // The room is Bob's too: the server shows it to him.
        val roomId = opened!!.getStringExtra("ARG_ROOM_ID")!!
        assertEquals(roomId, env.v1("GET", "rooms/$roomId", null, env.session(env.bob))["room"].asJsonObject["uuid"].asString)
    }

    @Test
    fun cachedUsersScreenListsTheGivenUsers() {
        // Nothing in the app opens it; its intent names the users (here Bob).
        val intent = Intent(RuntimeEnvironment.getApplication(), CacheUsersActivity::class.java)
            .putStringArrayListExtra("ARG_USER_UUIDS", arrayListOf(env.bob.userUuid))
        val activity = Robolectric.buildActivity(CacheUsersActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { names(list).size == 1 && names(list)[0].startsWith("+467006") }
        // Recreated (as on a rotation), it restores its fragment and lists them again.
        val again = Robolectric.buildActivity(CacheUsersActivity::class.java, intent).setup().recreate().get()
        val restored = again.findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { names(restored).size == 1 && names(restored)[0].startsWith("+467006") }
    }

    @Test
    fun pickedUsersComeBackFromTheMultiSelectScreenAndTheSmsInviteTextsThePickedContact() {
        // A tapped row is selected; the button hands the selection back.
        val select = Robolectric.buildActivity(UserSelectActivity::class.java,
            UserSelectActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        pickFirst(select, select.fab)
        select.fab.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals(listOf(env.bob.userUuid),
            UserSelectActivity.Companion.getSelectedUsers(shadowOf(select).resultIntent)!!.map { it.user!!.userUuid })
        // Its picker's view gone (detached, as on the back stack), nothing keeps observing the screen's users for it.
        val picker = select.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        select.supportFragmentManager.beginTransaction().detach(picker).commitNow()
        assertFalse(select.viewModel.displayedUsers.hasObservers())

        // The picked contact's number gets the app's invite text by SMS.
        val invite = Robolectric.buildActivity(SendInviteActivity::class.java).setup().get()
        pickFirst(invite, invite.fab)
        invite.fab.performClick()
        val sms = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.data.toString().startsWith("smsto:+467006"))
        assertEquals(invite.getString(R.string.share_app_message), sms.getStringExtra("sms_body"))
    }

    @Test
    fun anOwnerInvitesUsersFromTheContactsScreen() {
        // Contacts -> invite -> one person: the e-mail and a role, sent to the server.
        val activity = Robolectric.buildActivity(UserListActivity::class.java,
            UserListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        ChatTestEnv.waitUntil { shadowOf(activity).optionsMenu.findItem(R.id.menu_invite).isVisible }
        shadowOf(activity).clickMenuItem(R.id.menu_invite)
        val container = activity.findViewById<ViewGroup>(R.id.fragment_container)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(container, activity.getString(R.string.bindings_invite_one)) }
        shown(container, activity.getString(R.string.bindings_invite_one))!!.performClick()
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.edt_email) != null }
        activity.findViewById<EditText>(R.id.edt_email).setText("carol@example.com")
        // The country picker lists the countries; the picked one's code shows beside its flag.
        val countryCode = activity.findViewById<View>(R.id.iv_country_flag).parent as ViewGroup
        countryCode.performClick()
        val countries = activity.findViewById<RecyclerView>(R.id.country_recycler_view)
        ChatTestEnv.waitUntil { countries.childCount > 0 }
        val picked = StartFlow.texts(countries.getChildAt(0)).last()
        countries.getChildAt(0).performClick()
        assertEquals(picked, (countryCode.getChildAt(1) as TextView).text.toString())
        activity.findViewById<View>(R.id.tv_role).performClick()
        val roles = activity.findViewById<RecyclerView>(R.id.rv_roles)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(roles, activity.getString(R.string.user_role_user)) }
        (shown(roles, activity.getString(R.string.user_role_user))!!.parent as View).performClick()
        shown(container, activity.getString(R.string.user_invite_send))!!.performClick()
        ChatTestEnv.waitUntil { env.server.inviteToken("carol@example.com") != null }
        // Sent, the screen goes back to the invite choice.
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.edt_email) == null }

        // Several at once: a CSV file (a header row, then an address a row) as the file picker hands it back.
        shown(container, activity.getString(R.string.bindings_invite_many))!!.performClick()
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.btn_user_invite) != null }
        val csv = File(activity.cacheDir, "invites.csv").apply { writeText("email\ndan@example.com\neve@example.com\n") }
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .onActivityResult(87, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        val invite = activity.findViewById<Button>(R.id.btn_user_invite)
        ChatTestEnv.waitUntil { invite.text == "Invite" }
        invite.performClick()
        ChatTestEnv.waitUntil { env.server.inviteToken("dan@example.com") != null && env.server.inviteToken("eve@example.com") != null }
        assertEquals(null, env.server.inviteToken("email"))
    }

    /** Waits for Bob in the picker on this screen, taps his row and waits for the confirm button. */
    private fun pickFirst(activity: Activity, fab: View) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        ChatTestEnv.waitUntil { names(list).size == 1 && names(list)[0].startsWith("+467006") }
        list.getChildAt(0).performClick()
        ChatTestEnv.waitUntil { fab.visibility == View.VISIBLE }
    }

    /** The shown TextView with this text. */
    private fun shown(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /** The first shown text of each row. */
    private fun names(list: RecyclerView): List<String> {
        ChatTestEnv.shows(list, "")
        return (0 until list.childCount).map { StartFlow.texts(list.getChildAt(it)).first() }
    }
}
