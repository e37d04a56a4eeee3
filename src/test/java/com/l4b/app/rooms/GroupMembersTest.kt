package com.l4b.app.rooms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.messenger.sdk.main.FMRoomService
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.rooms.FMRoomBuilder
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.repository.models.User
import com.latch.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ChipItem
import unnamed.GroupRoomEditFragment
import unnamed.GroupRoomInfoFragment
import unnamed.GroupUserItemBinding
import unnamed.RoomUserListFragment
import unnamed.Utils

/**
 * Group participants are added and removed from the group's info screens: Alice's group info
 * takes Bob from the user picker's answer into the room, and her tap on his row's remove icon in
 * the member list takes him out again. Before that, her edit form shows the group's title and
 * description, and saving only a new description keeps the title. Last, her "Leave and delete group"
 * closes the room screen and leaves her on the server.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms.members"])
class GroupMembersTest {
    @Test
    fun bobIsAddedFromGroupInfoAndRemovedFromTheMemberList() {
        val env = ChatTestEnv()
        val group = FMRoomBuilder.Builder().setRoomTitle("Ops").setRoomDetails("Ops desk").setType(FMRoomType.GROUP)
            .setDomainID(env.domainId).setIsDistinct(false).setRoomUsers(emptyList()).build()
        val roomId = ChatTestEnv.await(FMRoomService.getShared().composeRoom(group)) { it.status != Status.LOADING }.data!!.roomId
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
            RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), roomId)).setup().get()
        ChatTestEnv.waitUntil { activity.findViewById<Toolbar>(R.id.toolbar).hasOnClickListeners() }

        activity.findViewById<Toolbar>(R.id.toolbar).performClick()
        ChatTestEnv.waitUntil { info(activity)?.view?.findViewById<View>(R.id.ryt_invite)?.visibility == View.VISIBLE }
        shadowOf(activity).clickMenuItem(R.id.menu_edit)
        ChatTestEnv.waitUntil { activity.supportFragmentManager.fragments.any { it is GroupRoomEditFragment && it.view != null } }
        val name = activity.findViewById<EditText>(R.id.editTextGroupName)
        val description = activity.findViewById<EditText>(R.id.editTextGroupDescription)
        assertEquals("Ops" to "Ops desk", name.text.toString() to description.text.toString())
        description.setText("Night ops")
        shadowOf(activity).clickMenuItem(R.id.menu_done)
        ChatTestEnv.waitUntil { env.v1("GET", "rooms/$roomId", null, env.session(env.alice))["room"].asJsonObject["description"]?.asString == "Night ops" }
        assertEquals("Ops", env.v1("GET", "rooms/$roomId", null, env.session(env.alice))["room"].asJsonObject["title"].asString)
        ChatTestEnv.waitUntil { info(activity)?.view?.findViewById<View>(R.id.ryt_invite)?.visibility == View.VISIBLE }
        info(activity)!!.requireView().findViewById<View>(R.id.ryt_invite).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val bob = ChipItem().apply { user = User(userUuid = env.bob.userUuid) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("ARG_SELECTED_USERS", Utils.selectedUsersToString(listOf(bob))))
        ChatTestEnv.waitUntil { bobState(env, roomId) == "joined" }

        val avatars = info(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { avatars.childCount == 2 }
        avatars.getChildAt(0).performClick()
        ChatTestEnv.waitUntil { members(activity)?.view != null }
        val rows = members(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { removeIcon(rows) != null }
        removeIcon(rows)!!.performClick()
        ChatTestEnv.waitUntil { bobState(env, roomId) == "left" }

        // Leave and delete: the room's stream then emits null, and the room screen closes.
        activity.onBackPressed()
        ChatTestEnv.waitUntil { info(activity)?.view != null }
        info(activity)!!.requireView().findViewById<View>(R.id.panel_five).performClick()
        ChatTestEnv.waitUntil { activity.isFinishing }
        assertEquals("left", env.v1("GET", "rooms/$roomId", null, env.session(env.alice))["room"].asJsonObject["state"].asString)
    }

    private fun info(activity: RoomDetailActivity) = activity.supportFragmentManager.fragments.firstOrNull { it is GroupRoomInfoFragment }

    private fun members(activity: RoomDetailActivity) = activity.supportFragmentManager.fragments.firstOrNull { it is RoomUserListFragment }

    /** The remove icon, shown to an admin on the other members' rows. */
    private fun removeIcon(rows: RecyclerView): View? = (0 until rows.childCount)
        .mapNotNull { DataBindingUtil.getBinding<GroupUserItemBinding>(rows.getChildAt(it))?.imageIcon2 }
        .firstOrNull { it.visibility == View.VISIBLE }

    /** Bob's participant state in the room as the server has it. */
    private fun bobState(env: ChatTestEnv, roomId: String): String? =
        env.v1("GET", "rooms/$roomId", null, env.session(env.alice))["room"].asJsonObject["participants"].asJsonArray
            .map { it.asJsonObject }.firstOrNull { it["third_party_identifier"]?.asString == env.bob.userUuid }?.get("state")?.asString
}
