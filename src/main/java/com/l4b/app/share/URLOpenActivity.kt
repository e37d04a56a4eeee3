/*
 * Turns an incoming link into an in-app destination: onCreate shows a progress bar, reads the URL
 * from the launching intent and, if it contains the configured share URL, passes the part from
 * that point on to initOpenUrl. initOpenUrl splits the remainder into a target type and an item
 * name, opening a channel through ActivityNavigator or showing the empty screen. The empty screen
 * is shown after initOpenUrl returns and whenever parsing throws. The activity finishes on up
 * navigation or when any launched activity returns a result.
 */
package com.l4b.app.share

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.latch.app.R
import org.koin.android.ext.android.inject
import unnamed.ActivityNavigator
import unnamed.ChannelRepository
import unnamed.EmptyScreenHelper
import unnamed.EnumValueFinder
import unnamed.Logger2
import unnamed.UrlTarget

class URLOpenActivity : AppCompatActivity() {

    /**
     * Koin resolves the repository lazily, on the first read of repo, which happens only when a
     * channel is opened.
     */
    private val repoLazy = inject<ChannelRepository>()
    val repo: ChannelRepository by repoLazy

    private fun parseType(type: String): UrlTarget? {
        return EnumValueFinder().fromValue(type)
    }

    private fun openChannel(itemName: String) {
        ActivityNavigator.navigate(this, repo, itemName)
    }

    private fun showEmptyScreen() {
        // Only an image and a title are set, so the empty screen has no message or action button.
        EmptyScreenHelper(this, findViewById(R.id.lyt_empty_screen))
            .show(R.drawable.empty_no_content,
                titleResId = R.string.empty_screen_open_url,
                messageResId = null,
                actionResId = null,
                actionCallback = null)

        findViewById<View>(R.id.progress_bar).visibility = View.GONE
        findViewById<View>(R.id.lyt_empty_screen).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from an activity started from here, whatever its code, closes this screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_open)

        findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<View>(R.id.lyt_empty_screen).visibility = View.GONE

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitle(R.string.open_urk_unknown_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        try {
            // When the intent has no data, toString yields the text "null", so url is not empty
            // and the check falls through to the share URL test.
            val url = intent?.data.toString()
            if (url.isNotEmpty()) {
                val shareUrl = getString(R.string.share_url)
                // Cutting at indexOf(shareUrl) drops any scheme or prefix before the share URL, so
                // initOpenUrl always sees a string starting with it.
                if (url.contains(shareUrl)) initOpenUrl(url.substring(url.indexOf(shareUrl)))
            }
            // This runs even after initOpenUrl has opened a channel.
            showEmptyScreen()
        } catch (e: Exception) {
            Logger2.error("Unable to open URL")
            showEmptyScreen()
        }
    }

    private fun initOpenUrl(url: String) {
        // Remaining path has the form <type>/<item>[?query]
        val stringReminder = url.substring(url.indexOf("/") + 1)
        if (stringReminder.length > 1) {
            // Trailing empty segments are dropped, so "channels/abc/" still gives two segments.
            val segments = stringReminder.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (segments.size < 2) return

            val type = parseType(segments[0])
            var itemName = segments[1]
            if (segments[1].contains("?")) {
                // Strips the query, so "abc?ref=1" becomes "abc".
                itemName = segments[1].substring(0, segments[1].indexOf("?"))
            }
            when (type) {
                UrlTarget.UNKNOWN -> {
                    showEmptyScreen()
                }
                UrlTarget.CHANNELS -> {
                    openChannel(itemName)
                }
                else -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            finish()
        }

        // Up navigation still calls super after finishing, so its return value comes from there.
        return super.onOptionsItemSelected(item)
    }
}
