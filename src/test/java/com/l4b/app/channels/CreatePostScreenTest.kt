/*
 * Covers the post form and the channel picker's adapter. The form test signs up, opens
 * MainActivity, makes a public general channel through the Koin ChannelRepository, opens
 * CreateContentActivity for it, and reads the posted content back through ContentApi. The two
 * adapter tests give ApprovedChannelAdapter lists of bare Channel objects and check its item count
 * and each row's more_loader visibility.
 */
package com.l4b.app.channels

import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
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
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.models.Channel
import java.util.Date
import unnamed.ApprovedChannelAdapter
import unnamed.ChannelRepository
import unnamed.ContentApi
import unnamed.CreateContentFragment

/**
 * The post form in the app against the stand-in server: opened for a channel it shows that
 * channel as where the post goes, and a title typed into it and posted from its menu is published
 * in that channel, and the form closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class CreatePostScreenTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun aTitleTypedInTheFormIsPublishedInItsChannel() {
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000091", "Harbour"))
        val channels = GlobalContext.get().get<ChannelRepository>()
        // The repository's result goes through StartFlow.finished and the channel is taken from
        // its data; the !! operators fail the test if creation returned none.
        val channel = StartFlow.finished(channels.createChannel(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Slipway", attachments = listOf()))).data!!.channel!!

        val screen = Robolectric.buildActivity(CreateContentActivity::class.java,
            CreateContentActivity.createIntent(RuntimeEnvironment.getApplication(), channel.uuid)).setup().get()
        // single() fails unless the activity holds exactly one CreateContentFragment.
        val form = screen.supportFragmentManager.fragments.filterIsInstance<CreateContentFragment>().single().binding
        // The posting-in label fills asynchronously, so it is awaited before its text is compared.
        StartFlow.waitUntil { form.tvPostingIn.text.isNotEmpty() }
        assertEquals("Slipway", form.tvPostingIn.text.toString())

        form.etTaskTitleCreatePost.setText("Launch day")
        shadowOf(screen).clickMenuItem(R.id.menu_post)
        StartFlow.waitUntil { screen.isFinishing }
        // Asks for page 1 of 20 with no filters; observing the LiveData forever makes it active so
        // the request runs, and the wait polls until a value arrives.
        val posts = GlobalContext.get().get<ContentApi>().getContents(channel.uuid, 1, 20, null, null, null, null, null, null, null)
        posts.observeForever { }
        StartFlow.waitUntil { posts.value != null }
        // Exactly one post with that title shows the menu action published once.
        assertEquals(listOf("Launch day"), posts.value!!.data!!.data.map { it.title })
    }

    @Test
    fun theChannelPickerKeepsItsRowsWhenTheSameListComesAgain() {
        val picker = ApprovedChannelAdapter(RuntimeEnvironment.getApplication())
        // The same list instance is given twice; one item afterwards shows that the second call
        // does not append a copy.
        val list = arrayListOf(Channel(uuid = "c1", updatedAt = Date(0)))
        picker.setChannels(list)
        picker.setChannels(list)
        assertEquals(1, picker.itemCount)
    }

    @Test
    fun onlyThePickersLastRowShowsTheLoaderWhenMoreChannelsCome() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = ApprovedChannelAdapter(activity)
        // A real RecyclerView in a set-up activity lets rows be laid out and bound; with no item
        // animator, children are not held back by running animations.
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null; adapter = picker }
        activity.setContentView(rows)
        val first = Channel(uuid = "c1", updatedAt = Date(0))
        picker.setChannels(listOf(first))
        StartFlow.waitUntil { rows.childCount == 1 }
        // The second list repeats c1 and adds c2; afterwards row 0 must have its loader GONE, and
        // only row 1 shows it.
        picker.setChannels(listOf(first, Channel(uuid = "c2", updatedAt = Date(0))))
        StartFlow.waitUntil { rows.childCount == 2 }
        assertEquals(listOf(View.GONE, View.VISIBLE), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.more_loader).visibility })
    }
}
