/*
 * Builds ChannelFollowersActivity for a channel made through the Koin ChannelRepository, reads the
 * RecyclerView on each ViewPager tab, then submits a search through the toolbar's SearchView. Each
 * owner row is checked as its texts in order: the name, then the role label.
 */
package com.l4b.app.channels

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.models.CreateChannelPost
import com.latch.app.R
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
import org.robolectric.annotation.Config
import unnamed.ChannelRepository

/**
 * The channel followers screen in the app against the stand-in server: a new channel's
 * followers screen shows its owner on the All tab and on the Admins tab, and a search for a name
 * no follower has empties the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class FollowersScreenTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun aNewChannelsFollowersScreenShowsItsOwnerOnBothTabs_andASearchFiltersThem() {
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000071", "Harbour"))
        val channels = GlobalContext.get().get<ChannelRepository>()
        val channel = StartFlow.finished(channels.createChannel(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Moorings", attachments = listOf()))).data!!.channel!!

        val screen = Robolectric.buildActivity(ChannelFollowersActivity::class.java,
            ChannelFollowersActivity.createIntent(RuntimeEnvironment.getApplication(), channel.uuid, false)).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        for (tab in 0..1) {
            // Tabs are read by index: pager.getChildAt(tab) relies on the pager's children being
            // in tab order, with both pages attached.
            pager.currentItem = tab
            // A lambda, so each poll looks the list up again and sees a page that was attached
            // late.
            val list = { pager.getChildAt(tab)?.findViewById<RecyclerView>(R.id.recycler_view) }
            StartFlow.waitUntil { (list()?.childCount ?: 0) > 0 }
            assertEquals(listOf("Ana Lee", "Primary owner"), StartFlow.texts(list()!!.getChildAt(0)))
        }

        // A search no follower's name matches empties the All tab.
        pager.currentItem = 0
        // The search view is the action view of the toolbar's search item; passing true to
        // setQuery submits the query.
        val search = screen.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("Zed", true)
        // The All page is fetched once; the wait then reads its list until it is empty, and the
        // empty-state text is checked after that.
        val all = pager.getChildAt(0)
        StartFlow.waitUntil { all.findViewById<RecyclerView>(R.id.recycler_view).childCount == 0 }
        assertTrue(StartFlow.texts(all).contains("No members yet"))
    }
}
