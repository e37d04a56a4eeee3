/*
 * Drives a post's popup menu on a general channel's feed from start to finish. The test signs up,
 * creates a public general channel through ChannelRepository and a post through ContentApi, then
 * builds GeneralChannelActivity for that channel. Two local helpers find the feed row that shows
 * the post's title and open that row's menu. The edit action is checked through the next started
 * activity's class and content uuid extra. The delete action is checked by polling the channel's
 * contents until an answer comes back empty.
 */
package com.l4b.app.channels

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentHolder
import com.l4b.app.repository.models.CreateChannelPost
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
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.ChannelFeedFragment
import unnamed.ContentGeneralViewHolder
import unnamed.ChannelRepository
import unnamed.ContentApi

/**
 * A post's menu on its channel's feed (ChannelContentViewHolder's popup, as ChannelFeedFragment
 * wires it) against the stand-in server: its author's "edit" opens the post form in edit mode
 * for that post, and "delete" removes the post from the channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class PostMenuTest {
    /**
     * Each test's sign-up starts a Koin context. Stopping it here means the next test does not
     * find one still running when it starts its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun editOpensThePostFormAndDeleteRemovesThePost() {
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000113", "Quay"))
        // StartFlow.finished waits for the createChannel answer. The chained non-null assertions
        // make the test stop right here if that answer holds no channel.
        val channel = StartFlow.finished(GlobalContext.get().get<ChannelRepository>().createChannel(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Dock", attachments = listOf()))).data!!.channel!!
        val api = GlobalContext.get().get<ContentApi>()
        val post = api.createContent(ContentHolder(Content(channelUuid = channel.uuid, contentType = ContentType.GENERAL, title = "Crane inspection")))
        // The empty observer keeps the LiveData active. A LiveData with no active observer may
        // never compute its value, and then the wait below would never end.
        post.observeForever { }
        StartFlow.waitUntil { post.value != null }
        // This uuid is kept so it can be compared with the extra on the edit screen's intent.
        val postUuid = post.value!!.data!!.content!!.uuid
        val screen = Robolectric.buildActivity(GeneralChannelActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            GeneralChannelActivity::class.java).putExtra("ARG_CHANNEL_UUID", channel.uuid)).setup().get()
        // Returns null until the feed fragment, its view, its RecyclerView and a laid-out row with
        // the post's title all exist, so callers can poll it. Only attached child views are
        // searched.
        fun row(): ContentGeneralViewHolder? {
            val list = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ChannelFeedFragment)
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
            return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ContentGeneralViewHolder>()
                .firstOrNull { "Crane inspection" in StartFlow.texts(it.itemView) }
        }
        // Each call finds the row again instead of keeping the old one, because the feed may
        // rebind its rows between actions. The ivFollow click pops the menu, and the item with
        // this id in the latest popup is then run as if it were tapped.
        fun menuAction(id: Int) {
            StartFlow.waitUntil { row() != null }
            row()!!.binding.viewholderChannelContentTypeGeneralLayout.ivFollow.performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0)
        }

        menuAction(R.id.menu_edit)
        // nextStartedActivity removes the intent from the shadow's queue, so it is read only once,
        // right after the edit action.
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(CreateContentActivity::class.java.name, edit.component!!.className)
        assertEquals(postUuid, edit.getStringExtra("ARG_CONTENT_UUID"))

        menuAction(R.id.menu_delete)
        // Each call builds a new getContents request for page 1 of 20, with every other argument
        // null. An answered request does not refresh itself, so a list fetched before the delete
        // arrived would stay non-empty.
        val left = { api.getContents(channel.uuid, 1, 20, null, null, null, null, null, null, null).also { it.observeForever { } } }
        var posts = left()
        StartFlow.waitUntil {
            // A new request is made only after the previous one has answered with posts. A request
            // that is still pending is left alone, and the loop ends when an answer is empty.
            if (posts.value != null && posts.value!!.data!!.data.isNotEmpty()) posts = left()
            posts.value?.data?.data?.isEmpty() == true
        }
    }
}
