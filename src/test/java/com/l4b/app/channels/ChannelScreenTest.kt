package com.l4b.app.channels

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.latch.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import unnamed.ActivityNavigator
import unnamed.ChannelFeedFragment
import unnamed.TokenStore

/**
 * A channel's screen, in the app against the stand-in server: a channel opened from the
 * app (ActivityNavigator) is shown by GeneralChannelActivity, titled with the channel, and its
 * feed (ChannelFeedFragment) lists the channel's posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class ChannelScreenTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun aChannelOpenedFromTheAppListsItsPosts() {
        val main = StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000501", "Pier"))
        val tokens = GlobalContext.get().get<TokenStore>()
        val calls = AppServerCalls(ShadowLinkApplication.server)
        val channel = calls.channel(tokens.accountAuthToken!!, tokens.token!!, "Harbour")
        calls.rest("POST", "v5.0/contents.json", calls.json("content", calls.json("channel_uuid", channel,
            "title", "Crane schedule", "content_type", "general")), "X-Auth-Token", tokens.accountAuthToken!!, "Workspace-Token", tokens.token!!)

        ActivityNavigator.openChannel(main, channel, false)
        // MainActivity may first have opened its tutorial; the channel's screen is opened last.
        var next: Intent? = null
        StartFlow.waitUntil {
            next = shadowOf(main).nextStartedActivity ?: next
            next?.component?.className == GeneralChannelActivity::class.java.name
        }
        val screen = StartFlow.open(GeneralChannelActivity::class.java, next!!)
        // Each load of the channel puts a new feed fragment in the container; the current one is read.
        fun feed() = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ChannelFeedFragment)
            ?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        StartFlow.waitUntil { feed()?.let { "Crane schedule" in StartFlow.texts(it) } == true }
        assertEquals("Harbour", screen.toolbar.title.toString())
    }
}
