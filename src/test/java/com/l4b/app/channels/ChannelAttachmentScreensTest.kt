/*
 * Posts links, places and images into a freshly made channel through the app's repositories and
 * content API, then opens each attachment tab and checks the texts or thumbnails it lists. shown
 * launches whatever activity an intent names, waits until its window holds more than two texts,
 * and returns them in view order. Each test signs up under its own number. It creates the channel
 * and waits for every post to be answered before opening a tab, and Koin is stopped after every
 * test.
 */
package com.l4b.app.channels

import android.app.Activity
import android.content.Intent
import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.AttachmentMetaData
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentHolder
import com.l4b.app.repository.models.CreateChannelPost
import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.l4b.app.repository.constant.AttachmentModel
import com.latch.app.R
import java.io.File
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
import unnamed.AttachmentRepository
import unnamed.ChannelRepository
import unnamed.ContentApi

/**
 * A channel's links, locations and media tabs in the app against the stand-in server: each
 * lists, under this month's header, the link, the place or the image posted in the channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class ChannelAttachmentScreensTest {
    /**
     * Stopping Koin after each test means the next test's sign-up does not find the previous
     * test's context.
     */
    @After
    fun stop() = stopKoin()

    private fun shown(intent: Intent): List<String> {
        // The activity class is looked up from the intent's component name, so one helper serves
        // every tab whose launch helper returns a plain intent.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // More than two texts means something beyond the tab title and the month header has been
        // bound. texts is read again after the wait, so the result reflects the loaded list.
        StartFlow.waitUntil { StartFlow.texts(screen.window.decorView).size > 2 }
        return StartFlow.texts(screen.window.decorView)
    }

    @Test
    fun theLinksLocationsAndMediaTabsListWhatWasPostedInTheChannel() {
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000072", "Harbour"))
        // StartFlow.finished waits for createChannel's result; the channel inside its data
        // supplies the uuid that every later post and tab uses.
        val channel = StartFlow.finished(GlobalContext.get().get<ChannelRepository>().createChannel(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Moorings", attachments = listOf()))).data!!.channel!!
        val link = Attachment(url = "https://example.org/regatta", attachmentType = AttachmentType.LINK, category = AttachmentCategory.ATTACHMENT)
        val place = Attachment(attachmentType = AttachmentType.LOCATION, category = AttachmentCategory.ATTACHMENT,
            attachmentMetaData = AttachmentMetaData(address = "Pier 4", lat = 59.3, lng = 18.1))
        // A second link and place in the same post: each gets its own uuid and is listed too.
        val link2 = link.copy(url = "https://example.org/results")
        // copy keeps the type and category of the first place, so only the address and coordinates
        // differ.
        val place2 = place.copy(attachmentMetaData = AttachmentMetaData(address = "Pier 7", lat = 59.4, lng = 18.2))
        val app = RuntimeEnvironment.getApplication()
        // The bytes written to hull.png come from decoding this literal with default Base64 flags.
        // The same file is uploaded twice in this test.
        val png = File(app.cacheDir, "hull.png").apply { writeBytes(Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)) }
        // One file is uploaded, so single() requires exactly one result. Its pre-signed uuid and
        // its type are what the posted Attachment refers to.
        val uploaded = StartFlow.finished(GlobalContext.get().get<AttachmentRepository>().uploadAttachments(
            AttachmentModel.CONTENT, AttachmentCategory.ATTACHMENT, listOf(png))).data!!.results.single()
        val image = Attachment(uuid = uploaded.preSignedPut!!.uuid, attachmentType = uploaded.attachmentType, category = AttachmentCategory.ATTACHMENT)
        var posted = false
        // observeForever sets posted on the first emission, and the wait below holds the test
        // until the server has answered the post.
        GlobalContext.get().get<ContentApi>().createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Race",
            attachments = listOf(link, place, image, link2, place2)))).observeForever { posted = true }
        StartFlow.waitUntil { posted }

        // The texts are sorted, so only the set of texts is checked, not their order. Both
        // addresses appear, which shows each link in the post is listed as its own row.
        assertEquals(listOf("Link", "Link", "Links", "This month", "https://example.org/regatta", "https://example.org/results"),
            shown(ChannelLinkAttachmentsActivity.onLaunch(app, channel.uuid)).sorted())
        // Both places are listed by address under one header, and their coordinates add no text to
        // the screen.
        assertEquals(listOf("Locations", "Pier 4", "Pier 7", "This month"), shown(ChannelLocationAttachmentsActivity.createIntent(app, channel.uuid)).sorted())
        val media = Robolectric.buildActivity(ChannelMediaAttachmentsActivity::class.java,
            ChannelMediaAttachmentsActivity.createIntent(app, channel.uuid)).setup().get()
        // Under the header, the image's thumbnail.
        StartFlow.waitUntil { media.findViewById<RecyclerView>(R.id.recycler_view).childCount == 2 }
        // Only the tab title and the header are texts, because the image row contributes none.
        assertEquals(listOf("Media", "This month"), StartFlow.texts(media.window.decorView))
        // An image posted since, shown after a pull to refresh.
        val second = StartFlow.finished(GlobalContext.get().get<AttachmentRepository>().uploadAttachments(
            AttachmentModel.CONTENT, AttachmentCategory.ATTACHMENT, listOf(png))).data!!.results.single()
        // posted is reset so that the wait below tracks this second post, not the first.
        posted = false
        GlobalContext.get().get<ContentApi>().createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Prize",
            attachments = listOf(image.copy(uuid = second.preSignedPut!!.uuid))))).observeForever { posted = true }
        StartFlow.waitUntil { posted }
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, which runs the same refresh as a pull without a touch
        // gesture.
        val refresher = media.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresher)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Three children means the header plus both images, after the refresh.
        StartFlow.waitUntil { media.findViewById<RecyclerView>(R.id.recycler_view).childCount == 3 }
    }

    @Test
    fun theFilesTabListsTheFilesPostedInTheChannel() {
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000073", "Harbour"))
        val channels = GlobalContext.get().get<ChannelRepository>()
        val channel = StartFlow.finished(channels.createChannel(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Moorings", attachments = listOf()))).data!!.channel!!
        val app = RuntimeEnvironment.getApplication()
        // Two files posted as the content uploader posts them (uploaded, with their metadata), beside a link.
        val files = listOf("tides.pdf", "crew.csv").map { name -> Attachment(file = File(app.cacheDir, name).apply { writeText(name) },
            needToUpload = true, category = AttachmentCategory.ATTACHMENT) }
        val link = Attachment(url = "https://example.org/regatta", attachmentType = AttachmentType.LINK, category = AttachmentCategory.ATTACHMENT)
        // finished waits for the whole upload. The files are flagged needToUpload and are posted
        // together with the link.
        StartFlow.finished(channels.uploadContent(Content(channelUuid = channel.uuid, title = "Race"), files + link))

        // shown returns the texts in view order: the tab title, the header, then two texts for
        // each file row.
        val shown = shown(ChannelFileAttachmentsActivity.createIntent(app, channel.uuid))
        // Under the header, a row per file: its name (without the extension), then its extension and size.
        assertEquals(listOf("Files", "This month"), shown.take(2))
        // After dropping the title and header, each pair of remaining texts is one row, and its
        // first text is the file name. Sorting makes the check independent of row order.
        assertEquals(listOf("crew", "tides"), shown.drop(2).chunked(2).map { it.first() }.sorted())
    }
}
