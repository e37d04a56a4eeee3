/*
 * Checks, under Robolectric, which actions one follower row's overflow menu offers and which role
 * a picked action passes on. openMenu builds a real activity and binds a single follower into
 * ChannelFollowersAdapter with the viewer's channel role and user set. It then clicks the row's
 * overflow icon and returns the popup that opened. The test reads which of three items are visible
 * and fires one through the click listener the shadow captured; the role it passes on lands in the
 * list that the adapter's role-change listener fills. Koin is stopped after each test, so no
 * context outlives it.
 */
package unnamed

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.l4b.app.profile.ProfileTestKoin
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.UserRole
import com.l4b.app.repository.models.ChannelFollower
import com.l4b.app.repository.models.User
import com.latch.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.koin.core.context.stopKoin

/**
 * A follower row's overflow menu on the followers tab (ChannelFollowersAdapter, ChannelFollowerViewHolder):
 * which actions the viewer's channel role offers on a follower, and the role a picked action hands on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowerRowMenuTest {
    @After
    fun stop() = stopKoin()

    /**
     * The user role here is always VIEWER; the menu is driven by the separate channel follower
     * roles.
     */
    private fun user(uuid: String) = User(userUuid = uuid, role = UserRole.VIEWER)

    /** Binds [follower] as the viewer with [viewerRole] sees it, opens its menu and returns the roles picked. */
    private fun openMenu(viewerRole: ChannelFollowerRole, follower: ChannelFollower, picked: MutableList<ChannelFollowerRole>): android.widget.PopupMenu {
        // As LinkApplication does at start.
        AppPreferences.init(RuntimeEnvironment.getApplication())
        ProfileTestKoin.palette(RuntimeEnvironment.getApplication())
        // setup() takes the activity through create, start and resume, so it can host the row
        // views and show a popup.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ChannelFollowersAdapter(activity)
        adapter.setFollowers(listOf(follower))
        adapter.setCurrentRole(viewerRole)
        // The viewer's uuid differs from every follower's uuid used in these tests.
        adapter.setCurrentUser(user("viewer"))
        // Records only the role passed on and ignores the follower argument.
        adapter.setOnRoleChangeListener(object : FollowerTwoArgCallback<ChannelFollower, ChannelFollowerRole> {
            override fun onCallback(first: ChannelFollower, second: ChannelFollowerRole) {
                picked.add(second)
            }
        })
        // The holder is created and bound by hand at position 0, the only follower, with no
        // RecyclerView involved.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<android.view.View>(R.id.iv_overflow_menu).performClick()
        // Returns the popup shown most recently, so each openMenu call reads the menu it just
        // opened.
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    @Test
    fun ownerMayRemoveAnAdminOrDemoteIt_adminMayOnlyPromoteAViewer() {
        val picked = mutableListOf<ChannelFollowerRole>()
        val admin = ChannelFollower(uuid = "f1", userUuid = "u1", role = ChannelFollowerRole.CHANNEL_ADMIN, user = user("u1"))
        val ownerMenu = openMenu(ChannelFollowerRole.PRIMARY_OWNER, admin, picked)
        // The booleans line up with the ids in order: remove, remove admin, make admin.
        assertEquals(listOf(true, true, false), listOf(R.id.menu_remove, R.id.menu_remove_admin, R.id.menu_make_admin)
            .map { ownerMenu.menu.findItem(it).isVisible })
        // Calls the captured listener as a tap on the item would; taking admin rights away passes
        // on VIEWER.
        shadowOf(ownerMenu).onMenuItemClickListener.onMenuItemClick(ownerMenu.menu.findItem(R.id.menu_remove_admin))
        assertEquals(listOf(ChannelFollowerRole.VIEWER), picked)

        // Both menus share picked, so it is cleared before the second one.
        picked.clear()
        val viewer = ChannelFollower(uuid = "f2", userUuid = "u2", role = ChannelFollowerRole.VIEWER, user = user("u2"))
        val adminMenu = openMenu(ChannelFollowerRole.CHANNEL_ADMIN, viewer, picked)
        assertEquals(listOf(false, false, true), listOf(R.id.menu_remove, R.id.menu_remove_admin, R.id.menu_make_admin)
            .map { adminMenu.menu.findItem(it).isVisible })
        // Making a viewer an admin passes on CHANNEL_ADMIN.
        shadowOf(adminMenu).onMenuItemClickListener.onMenuItemClick(adminMenu.menu.findItem(R.id.menu_make_admin))
        assertEquals(listOf(ChannelFollowerRole.CHANNEL_ADMIN), picked)
    }
}
