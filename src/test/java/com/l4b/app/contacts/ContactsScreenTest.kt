package com.l4b.app.contacts

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.rooms.ChatTestEnv
import com.l4b.app.rooms.RoomDetailActivity
import com.latch.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The workspace's contacts (U1): the contacts screen lists the workspace's other users from the
 * server (Bob, who joined by invite, under his name), and a search on the screen narrows it. A
 * colleague's detail (U2): the contact screen shows Bob, and its chat action opens a room with him.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms"])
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

    /** The first shown text of each row. */
    private fun names(list: RecyclerView): List<String> {
        ChatTestEnv.shows(list, "")
        return (0 until list.childCount).map { StartFlow.texts(list.getChildAt(it)).first() }
    }
}
