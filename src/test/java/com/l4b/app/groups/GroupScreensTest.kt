package com.l4b.app.groups

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.rooms.ChatTestEnv
import com.latch.app.R
import unnamed.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A new group through the groups screens: its name, a member picked on the members step, made
 * on the server; then its row opens its members, Bob, and its edit screen adds Alice on the
 * members picker and removes Bob, which the server's group shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.groups"])
class GroupScreensTest {
    @Test
    fun aGroupIsMadeWithAPickedMemberThenItsMembersAreShownAndEdited() {
        val env = ChatTestEnv()
        val activity = Robolectric.buildActivity(GroupListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GroupListActivity::class.java)).setup().get()
        val container = activity.findViewById<ViewGroup>(R.id.fragment_container)
        ChatTestEnv.waitUntil { shadowOf(activity).optionsMenu.findItem(R.id.menu_add_group)?.isVisible == true }
        shadowOf(activity).clickMenuItem(R.id.menu_add_group)
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.et_group_name) != null }
        activity.findViewById<EditText>(R.id.et_group_name).setText("Night shift")
        ChatTestEnv.waitUntil { ChatTestEnv.shows(container, activity.getString(R.string.group_add_members)) }
        shown(container, activity.getString(R.string.group_add_members))!!.performClick()

        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.recyclerView) != null }
        val users = activity.findViewById<RecyclerView>(R.id.recyclerView)
        ChatTestEnv.waitUntil { bob(users) }
        // The picker lists the workspace's users, Alice too; Bob's row is tapped.
        (0 until users.childCount).map { users.getChildAt(it) }.first { row -> StartFlow.texts(row).any { it.startsWith("+467006") } }.performClick()
        shadowOf(activity).clickMenuItem(R.id.menu_done)
        // Back on the new group: Bob among its members, then made.
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.et_group_name) != null && bob(activity.findViewById(R.id.rv_users)) }
        shadowOf(activity).clickMenuItem(R.id.menu_create_group)

        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.rv_groups)?.let { ChatTestEnv.shows(it, "Night shift") } == true }
        tap(shown(activity.findViewById(R.id.rv_groups), "Night shift")!!)
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.rv_group_users)?.let { bob(it) } == true }

        // Editing its members: the heading's add picks Alice in on the members picker, then Bob is removed.
        activity.supportFragmentManager.popBackStack()
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.rv_groups)?.let { ChatTestEnv.shows(it, "Night shift") } == true }
        activity.findViewById<View>(R.id.tv_group_edit).performClick()
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.rv_group_users)?.let { bob(it) } == true }
        tap(shown(activity.findViewById(R.id.rv_group_users), activity.getString(R.string.group_add_members))!!)
        ChatTestEnv.waitUntil { activity.findViewById<View>(R.id.recyclerView)?.let { ChatTestEnv.shows(it, "Ana Lee") } == true }
        tap(shown(activity.findViewById(R.id.recyclerView), "Ana Lee")!!)
        // Picked: the row's tick is on.
        ChatTestEnv.waitUntil { (shown(activity.findViewById(R.id.recyclerView), "Ana Lee")!!.parent as View)
            .findViewById<android.widget.CheckBox>(R.id.cbx_user).isChecked }
        shadowOf(activity).clickMenuItem(R.id.menu_update)
        val members = { activity.findViewById<View>(R.id.rv_group_users)?.let { ChatTestEnv.shows(it, ""); StartFlow.texts(it) } ?: emptyList() }
        ChatTestEnv.waitUntil { "Ana Lee" in members() && activity.findViewById<View>(R.id.recyclerView) == null }
        val bobRow = activity.findViewById<RecyclerView>(R.id.rv_group_users).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { bob(it) } }
        bobRow.findViewById<View>(R.id.tv_remove).performClick()
        ChatTestEnv.waitUntil { members().none { it.startsWith("+467006") } }
        // The server's group holds Alice alone.
        val tokens = GlobalContext.get().get<TokenStore>()
        val group = env.calls.rest("GET", "v5.0/groups/search.json", null, "X-Auth-Token", tokens.accountAuthToken!!,
            "Workspace-Token", tokens.token!!)["data"].asJsonArray.single().asJsonObject
        assertEquals(listOf(env.alice.userUuid), group["users"].asJsonArray.map { it.asJsonObject["uuid"].asString })
    }

    private fun bob(view: View): Boolean {
        ChatTestEnv.shows(view, "")
        return StartFlow.texts(view).any { it.startsWith("+467006") }
    }

    /** Taps the view, or the nearest view around it that takes taps. */
    private fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /** The shown TextView with this text. */
    private fun shown(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
