/*
 * Drives channel discovery and creation through activities that Robolectric builds, passing each
 * started intent on to the next screen by hand. Discovery goes from MainActivity's channels tab
 * through ChannelExplore to ChannelSearchActivity. Creation walks CreateChannelActivity's type,
 * name, cover and access steps. For each cover picker, pickImage chains the permission activity,
 * the cropper and the cropper's own image request back into the create screen. A third test drives
 * the legal-step fragments directly and checks that typed text survives a radio tap and a repeated
 * save. buttons collects every Button under a view, for controls the tests find by label or
 * visibility.
 */
package com.l4b.app.channels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.CreateChannelPost
import com.latch.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.gun0912.tedpermission.TedPermissionActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import unnamed.ActivityNavigator
import unnamed.ChannelRepository

/**
 * Finding and making channels in the app against the stand-in server: the empty Channels tab's
 * explore button leads (through ChannelExplore) to the channel search screen, which finds a public
 * channel by its name; a channel made through the create screen's steps (type, name, icon and
 * cover, access) reaches the server with its icon and cover.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class ChannelExploreScreensTest {
    @After
    fun stop() = stopKoin()

    /**
     * Walks the view tree depth first, visiting children in index order; views that are neither a
     * Button nor a ViewGroup add nothing.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theEmptyChannelsTabExploresToASearchThatFindsAPublicChannelByName() {
        val main = StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000081", "Harbour"))
        // Setting currentItem to 1 selects the second bottom tab; the wait below then looks for
        // the fragment tagged fragment_channels.
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation).currentItem = 1
        var explore: Button? = null
        StartFlow.waitUntil {
            val tab = main.supportFragmentManager.findFragmentByTag("fragment_channels")?.view
            // The first shown button inside the empty screen is taken, so the wait also covers the
            // tab's fragment and its view having been created.
            explore = tab?.let { buttons(it.findViewById(R.id.empty_screen)).firstOrNull { b -> b.isShown } }
            explore != null
        }
        assertEquals("Explore channels", explore!!.text.toString())

        // Two public channels the server holds by the time the search screen asks.
        val channels = GlobalContext.get().get<ChannelRepository>()
        // The two channels are created after the tab has shown its empty screen but before the
        // search screen opens, so the search's first load can list both.
        for (title in listOf("Quay", "Lighthouse")) {
            StartFlow.finished(channels.createChannel(CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC,
                channelType = ChannelType.GENERAL, title = title, attachments = listOf())))
        }
        explore!!.performClick()
        // ChannelExplore is opened from the intent the button started, and the search screen from
        // the intent that ChannelExplore starts in turn.
        val passThrough = StartFlow.open(ChannelExplore::class.java, shadowOf(main).nextStartedActivity)
        val search = StartFlow.open(ChannelSearchActivity::class.java, shadowOf(passThrough).nextStartedActivity)
        val found = search.findViewById<RecyclerView>(R.id.recycler_view_channels)
        // Two rows means both public channels are listed before any query is entered.
        StartFlow.waitUntil { found.childCount == 2 }

        val query = search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // Passing true submits the query. Light matches only Lighthouse, which leaves one row.
        query.setQuery("Light", true)
        StartFlow.waitUntil { found.childCount == 1 }
        assertEquals(true, StartFlow.texts(found.getChildAt(0)).contains("Lighthouse"))
    }

    /** Taps a picker of the cover step and crops the image chosen in the cropper (permissions granted). */
    private fun pickImage(screen: CreateChannelActivity, picker: View, image: File) {
        // The tap first starts the permission activity. Building that activity lets the already
        // granted permissions answer, after which the screen starts its image request for a
        // result.
        picker.performClick()
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        var request: Intent? = null
        StartFlow.waitUntil {
            request = shadowOf(screen).nextStartedActivityForResult?.intent
            request != null
        }
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, request).setup().get()
        // The cropper's own pick request is answered with the test image's file uri.
        shadowOf(crop).receiveResult(shadowOf(crop).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Tapping the button labelled Crop makes the cropper set its result. That result is then
        // delivered to the create screen under the request it answers.
        buttons(crop.window.decorView).single { it.text.toString() == "Crop" }.performClick()
        shadowOf(screen).receiveResult(request, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        StartFlow.waitUntil { true } // the crop result reaches the cover step
    }

    @Test
    fun aChannelMadeThroughTheCreateStepsReachesTheServerWithItsIconAndCover() {
        StartFlow.signUpAndPickWorkspace("+46700000082", "Harbour")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = File(app.cacheDir, "picked.png")
        // A 64 by 36 PNG is written so that the cropper has an image it can decode.
        image.outputStream().use { Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java, CreateChannelActivity.Companion.newIntent(app)).setup().get()

        // Type: the second option, a discussion channel (public).
        val types = screen.findViewById<RecyclerView>(R.id.recycler_view)
        StartFlow.waitUntil { types.childCount > 1 }
        // Tapping the second type row leads to the name step. The name field is looked up only
        // once it exists.
        types.getChildAt(1).performClick()
        StartFlow.waitUntil { screen.findViewById<EditText>(R.id.et_channel_name) != null }
        screen.findViewById<EditText>(R.id.et_channel_name).setText("Moorings")
        shadowOf(screen).clickMenuItem(R.id.menu_next)

        // Cover: an icon and a cover image, then the access step, left public.
        StartFlow.waitUntil { screen.findViewById<View>(R.id.lly_cover) != null }
        // lly_cover and iv_cover_card are tapped in turn, and each runs the full permission, crop
        // and result path.
        pickImage(screen, screen.findViewById(R.id.lly_cover), image)
        pickImage(screen, screen.findViewById(R.id.iv_cover_card), image)
        shadowOf(screen).clickMenuItem(R.id.menu_next)
        // The access step counts as reached once its public radio button is shown; nothing is
        // changed there.
        StartFlow.waitUntil { screen.findViewById<View>(R.id.public_radio_button)?.isShown == true }
        shadowOf(screen).clickMenuItem(R.id.menu_create)

        var done: androidx.appcompat.app.AlertDialog? = null
        // After create, the test waits until the latest dialog is an AlertDialog that is showing,
        // then confirms it with its positive button.
        StartFlow.waitUntil {
            done = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
            done?.isShowing == true
        }
        done!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        var opened: Intent? = null
        // Started activities are taken one at a time until one carries a channel uuid extra; any
        // others started on the way are skipped.
        StartFlow.waitUntil {
            opened = shadowOf(screen).nextStartedActivity
            opened?.hasExtra(ActivityNavigator.ARG_CHANNEL_UUID) == true
        }
        // The channel is fetched back by that uuid, so the checks cover what the server stored,
        // not what the screen held.
        val channel = StartFlow.finished(GlobalContext.get().get<ChannelRepository>()
            .getChannelById(opened!!.getStringExtra(ActivityNavigator.ARG_CHANNEL_UUID)!!)).data!!
        assertEquals(listOf("Moorings", "GENERAL", "PUBLIC"), listOf(channel.title, channel.channelType!!.name, channel.channelAccessType!!.name))
        // Only attachments with a non-empty url count, so the icon and the banner must both have
        // reached the server. Duplicates collapse in the set.
        assertEquals(setOf(AttachmentCategory.ICON, AttachmentCategory.BANNER),
            channel.attachments!!.filter { !it.url.isNullOrEmpty() }.map { it.category }.toSet())
    }

    @Test
    fun theLegalStepsKeepWhatIsTypedInThem() {
        StartFlow.signUpAndPickWorkspace("+46700000083", "Harbour")
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java, CreateChannelActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The second-step fragment is shown directly, without going through the type step.
        screen.replaceFragment(screen.secondStepNavigator)
        StartFlow.waitUntil { screen.secondStepNavigator.isResumed }
        val title = screen.secondStepNavigator.requireView().findViewById<EditText>(R.id.et_channel_name)
        title.setText("Pier lease")
        // Choosing the litigation radio button must leave the typed title in place.
        screen.secondStepNavigator.requireView().findViewById<View>(R.id.rb_litigation).performClick()
        assertEquals("Pier lease", title.text.toString())

        // The case step saved twice (as the edit screen does after a failed save) sends the parties now typed.
        val case = screen.caseFragment
        screen.replaceFragment(case)
        StartFlow.waitUntil { case.isResumed }
        // One Channel receives both saves, so the second createChannel must replace the parties
        // from the first, not keep them or add to them.
        val edited = Channel()
        case.binding.partyInput1.setText("Acme")
        case.binding.partyInput2.setText("Bolt")
        case.createChannel(edited)
        case.binding.partyInput1.setText("Acme Ltd")
        case.createChannel(edited)
        // The parties are read in input order; the first holds its retyped value and the second is
        // unchanged.
        assertEquals(listOf("Acme Ltd", "Bolt"), edited.legalCase!!.legalParties!!.map { it.value })
    }
}
