package com.l4b.app

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.l4b.app.firebase.MyFirebaseMessagingService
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountViewModel
import unnamed.AppPreferences
import unnamed.AutoDownloadSettingsFragment
import unnamed.LogoutHelper
import unnamed.PersonaViewFragment
import unnamed.ProfileEditFragment
import unnamed.ProfileViewViewModel

/**
 * The profile screen as MainActivity's avatar opens it, on the app hosted against the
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

    /** The persona list's view (made anew when a step opened from it returns), its rows and the names they show. */
    /**
     * Opens the persona list, adds "Night Nurse" with the given e-mail and number on its add step, and hands
     * the server's persona push (sent to the given device) to the app's messaging service.
     */
    private fun addNightNurse(profile: ProfileViewActivity, device: String, email: String, number: String) {
        val push = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        push.onNewToken(device)
        profile.findViewById<View>(R.id.tv_personas).performClick()
        StartFlow.waitUntil { profile.personaNames() == listOf("Ana Lee") }

        profile.personaList()!!.findViewById<View>(R.id.tv_add_persona).performClick()
        StartFlow.waitUntil { profile.findViewById<View>(R.id.et_first_name)?.isShown == true }
        profile.findViewById<EditText>(R.id.et_first_name).setText("Night")
        profile.findViewById<EditText>(R.id.et_last_name).setText("Nurse")
        profile.findViewById<EditText>(R.id.et_email).setText(email)
        profile.findViewById<EditText>(R.id.et_number).setText(number)
        shadowOf(profile).clickMenuItem(R.id.menu_create_persona)
        var pushes = listOf<Map<String, String>>()
        StartFlow.waitUntil { ShadowLinkApplication.server.pushesTo(device).also { pushes = it }.isNotEmpty() }
        push.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(pushes.last()).build())
    }

    private fun ProfileViewActivity.personaList() = supportFragmentManager.fragments.firstOrNull { it is PersonaViewFragment }?.view

    private fun ProfileViewActivity.personaRows() = personaList()?.findViewById<RecyclerView>(R.id.recycler_view)
        ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    private fun ProfileViewActivity.personaNames() = personaRows().map { it.findViewById<TextView>(R.id.tv_persona_name).text.toString() }

    /** The profile shows the own persona and number; a tap on another workspace in its list makes it the current workspace. */
    @Test
    fun tappedWorkspaceInTheListBecomesCurrent() {
        val profile = openProfile("+46700000105", "Ward B")
        StartFlow.waitUntil { profile.findViewById<TextView>(R.id.tv_user_name).text.toString() == "Ana Lee" }
        StartFlow.waitUntil { profile.findViewById<TextView>(R.id.tv_account_number).text.toString() == "+46700000105" }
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

    /** Leaving the current workspace in the profile moves the user to the next one; the one left is no longer listed. */
    @Test
    fun leftWorkspaceGivesWayToTheNextOne() {
        val profile = openProfile("+46700000187", "Ward B")
        StartFlow.waitUntil { profile.findViewById<RecyclerView>(R.id.recycler_view_workspaces).childCount == 2 }
        StartFlow.waitUntil { profile.profileFragment.viewModel.loading.value == false }
        val left = AppPreferences.getCurrentWorkspaceUuid()
        profile.findViewById<View>(R.id.tv_leave_workspace).performClick()
        StartFlow.confirm(profile.getString(R.string.leave_workspace))
        StartFlow.confirm(profile.getString(R.string.leave_workspace))

        StartFlow.waitUntil { AppPreferences.getCurrentWorkspaceUuid() != left }
        val workspaces = StartFlow.finished(GlobalContext.get().get<AccountViewModel>().getWorkspaces()).data!!
        assertEquals(listOf(AppPreferences.getCurrentWorkspaceUuid()), workspaces.map { it.uuid })
    }

    /** The workspace settings' edit step renames the workspace (its owner's). */
    @Test
    fun workspaceRenamedInItsSettingsIsListedUnderTheNewName() {
        val profile = openProfile("+46700000188")
        profile.findViewById<View>(R.id.tv_settings_workspace).performClick()
        StartFlow.waitUntil { profile.findViewById<View>(R.id.tv_edit_workspace)?.isShown == true }
        profile.findViewById<View>(R.id.tv_edit_workspace).performClick()
        StartFlow.waitUntil { profile.findViewById<View>(R.id.et_workspace_name)?.isShown == true }
        profile.findViewById<EditText>(R.id.et_workspace_name).setText("Ward Z")
        shadowOf(profile).clickMenuItem(R.id.menu_update_profile)

        var names: List<String?>? = null
        StartFlow.waitUntil { profile.findViewById<View>(R.id.et_workspace_name)?.isShown != true }
        GlobalContext.get().get<AccountViewModel>().getWorkspaces().observeForever { names = it.data?.map { w -> w.name } }
        StartFlow.waitUntil { names == listOf("Ward Z") }
    }

    /** The profile's new-workspace step joins another workspace with the token of an invite. */
    @Test
    fun inviteTokenJoinsAnotherWorkspaceFromTheProfile() {
        StartFlow.signUpAndPickWorkspace("+46700000190", "Ward 1")
        val colleague = "+46700000191"
        StartFlow.finished(GlobalContext.get().get<ProfileViewViewModel>().inviteUser(colleague, ""))
        LogoutHelper.logout(RuntimeEnvironment.getApplication(), 0)
        val profile = openProfile(colleague)
        profile.findViewById<View>(R.id.workspaces_button).performClick()
        StartFlow.waitUntil { profile.findViewById<View>(R.id.btn_join_workspace)?.isShown == true }
        profile.findViewById<View>(R.id.btn_join_workspace).performClick()
        val tokenDialog = ShadowDialog.getLatestDialog()
        tokenDialog.findViewById<EditText>(R.id.edt_token).setText(ShadowLinkApplication.server.inviteToken(colleague))
        tokenDialog.findViewById<View>(R.id.btn_submit_token).performClick()
        StartFlow.confirm(profile.getString(R.string.success))

        var names: List<String?>? = null
        GlobalContext.get().get<AccountViewModel>().getWorkspaces().observeForever { names = it.data?.map { w -> w.name } }
        StartFlow.waitUntil { names?.toSet() == setOf("Ward 1", "Ward A") }
    }

    /** The chosen auto-download setting for images is stored and its row shows it. */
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

    /**
     * The profile's persona list; a persona added on its add step is listed once the server's
     * persona push reaches the app (handed to its messaging service as the host hands it), and a long press deletes it.
     */
    @Test
    fun addedPersonaIsListedAndALongPressDeletesIt() {
        val profile = openProfile("+46700000186")
        addNightNurse(profile, "device-186", "night@example.org", "+46700000186")
        StartFlow.waitUntil { profile.personaNames().sorted() == listOf("Ana Lee", "Night Nurse") }

        profile.personaRows()[profile.personaNames().indexOf("Night Nurse")].findViewById<View>(R.id.ryt_persona).performLongClick()
        StartFlow.confirm(profile.getString(R.string.dialog_delete_persona))
        StartFlow.waitUntil { profile.personaNames() == listOf("Ana Lee") }
    }

    /** The persona list's edit step saves the persona's new name and e-mail; the list shows the new name. */
    @Test
    fun editedPersonaIsListedUnderItsNewName() {
        val profile = openProfile("+46700000189")
        profile.findViewById<View>(R.id.tv_personas).performClick()
        StartFlow.waitUntil { profile.personaNames() == listOf("Ana Lee") }
        profile.personaRows().single().findViewById<View>(R.id.tv_edit_persona).performClick()
        StartFlow.waitUntil { profile.supportFragmentManager.fragments.any { it is ProfileEditFragment && it.view != null } }
        val edit = profile.supportFragmentManager.fragments.single { it is ProfileEditFragment } as ProfileEditFragment
        assertEquals("Ana", edit.binding.etFirstName.text.toString())
        edit.binding.etFirstName.setText("Anna")
        edit.binding.etEmail.setText("anna@example.org")
        shadowOf(profile).clickMenuItem(R.id.menu_update_profile)
        StartFlow.waitUntil { profile.personaNames() == listOf("Anna Lee") }
    }

    /** The workspace screen (the storage-error dialog's "upgrade account") shows the workspace's plan and its storage. */
    @Test
    fun workspaceScreenShowsThePlanAndItsStorage() {
        StartFlow.signUpAndPickWorkspace("+46700000182", "Ward A")
        val app = RuntimeEnvironment.getApplication()
        val workspace = Robolectric.buildActivity(WorkspaceViewActivity::class.java, WorkspaceViewActivity.launcher.createIntent(app)).setup().get()
        StartFlow.waitUntil { workspace.findViewById<TextView>(R.id.tv_plan_name)?.text?.toString() == "Free" }
        assertTrue(workspace.findViewById<TextView>(R.id.tv_storage).text.isNotEmpty())
    }

    /** An e-mail and number typed with a keyboard's trailing space are stored without it. */
    @Test
    fun addedPersonaIsStoredWithoutTheSpaceTypedAfterItsEmail() {
        val profile = openProfile("+46700000463")
        addNightNurse(profile, "device-463", "night@example.org ", "+46700000463 ")
        StartFlow.waitUntil { profile.personaNames().contains("Night Nurse") }

        val added = profile.profileFragment.viewModel.personasSource!!.value!!.data!!.single { it.displayName == "Night Nurse" }
        assertEquals(listOf("night@example.org", "+46700000463"), listOf(added.emailAddress, added.phoneNumber))
    }
}
