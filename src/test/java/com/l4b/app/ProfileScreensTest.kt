package com.l4b.app

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.profile.WorkspaceViewActivity
import com.l4b.app.repository.models.entity.Workspace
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
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountViewModel
import unnamed.AppPreferences
import unnamed.AutoDownloadSettingsFragment

/**
 * The profile screen (issue 10) as MainActivity's avatar opens it, on the app hosted against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class ProfileScreensTest {
    @After
    fun stop() = stopKoin()

    /** Signs up with workspace "Ward A" picked, makes the further workspaces given, opens the profile. */
    private fun openProfile(phone: String, vararg moreWorkspaces: String): ProfileViewActivity {
        val main = StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace(phone, "Ward A"))
        for (name in moreWorkspaces) {
            StartFlow.finished(GlobalContext.get().get<AccountViewModel>().selectWorkspace(Workspace(name = name)))
        }
        main.findViewById<View>(R.id.profile_icon).performClick()
        return StartFlow.next(main, ProfileViewActivity::class.java)
    }

    /** W1: a tap on another workspace in the profile's list makes it the current workspace. */
    @Test
    fun tappedWorkspaceInTheListBecomesCurrent() {
        val profile = openProfile("+46700000105", "Ward B")
        val list = profile.findViewById<RecyclerView>(R.id.recycler_view_workspaces)
        StartFlow.waitUntil { list.childCount == 2 }
        val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_workspace_name).text.toString() }
        assertEquals(listOf("Ward A", "Ward B"), names)
        val current = AppPreferences.getCurrentWorkspaceUuid()

        // The list takes taps once the profile has loaded.
        StartFlow.waitUntil { profile.profileFragment.viewModel.loading.value == false }
        list.getChildAt(1).performClick()
        StartFlow.waitUntil { AppPreferences.getCurrentWorkspaceUuid() != current }
    }

    /** P8: the chosen auto-download setting for images is stored and its row shows it. */
    @Test
    fun chosenImageAutoDownloadIsStoredAndShown() {
        val profile = openProfile("+46700000106")
        profile.findViewById<View>(R.id.tv_auto_download).performClick()
        StartFlow.waitUntil { profile.supportFragmentManager.findFragmentById(R.id.fragment_container) is AutoDownloadSettingsFragment }
        val settings = profile.supportFragmentManager.findFragmentById(R.id.fragment_container) as AutoDownloadSettingsFragment
        StartFlow.waitUntil { settings.view != null }
        settings.binding.imagesText.performClick()
        val choices = ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.radio_group)
        (choices.getChildAt(2) as RadioButton).isChecked = true

        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(profile).getString("pref_image_download_settings", null))
        assertTrue(settings.binding.imagesText.text.endsWith("Always"))
    }

    /** W6: the workspace screen (the storage-error dialog's "upgrade account") shows the workspace's plan and its storage. */
    @Test
    fun workspaceScreenShowsThePlanAndItsStorage() {
        StartFlow.signUpAndPickWorkspace("+46700000182", "Ward A")
        val app = RuntimeEnvironment.getApplication()
        val workspace = Robolectric.buildActivity(WorkspaceViewActivity::class.java, WorkspaceViewActivity.launcher.createIntent(app)).setup().get()
        StartFlow.waitUntil { workspace.findViewById<TextView>(R.id.tv_plan_name)?.text?.toString() == "Free" }
        assertTrue(workspace.findViewById<TextView>(R.id.tv_storage).text.isNotEmpty())
    }
}
