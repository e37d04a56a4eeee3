/*
 * Drives registration, sign-in, sign-out, account deletion and session expiry through the real
 * activities under Robolectric, with ShadowLinkApplication starting the app against the server in
 * ShadowLinkApplication.server. The tests walk the screens by clicking views and then calling
 * StartFlow.waitUntil, which idles the main looper until the next fragment, dialog or started
 * activity appears, so server replies land before anything is asserted. StartFlow's signUp and
 * signUpAndPickWorkspace create accounts through AccountViewModel when a test needs an existing
 * account. State is then read back through Koin's GlobalContext, which stop() ends after each
 * test.
 */
package com.l4b.app

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.gun0912.tedpermission.TedPermissionActivity
import com.ixvobex.messenger.sdk.constants.FMConstants
import com.ixvobex.messenger.sdk.repository.models.FMAccount
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.registration.RegistrationActivity
import com.l4b.app.registration.RegistrationVerifyFragment
import com.l4b.app.registration.onboarding.UpdateWorkspacePersonaActivity
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.AccountRepository
import unnamed.AppPreferences
import unnamed.BusinessSelectFragment
import unnamed.LogoutHelper
import unnamed.ProfileViewViewModel
import unnamed.RegistrationFragment
import unnamed.ResetFragment

/**
 * Registration and the ways out of a session, through the app's own screens as the
 * launcher, MainActivity and the profile open them, against the stand-in server: signing up on
 * RegistrationActivity's steps, signing out in the account settings, and a session that expires.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class RegistrationScreensTest {
    /**
     * Ends the Koin context this test's application start created, so the next test's
     * LinkApplication start begins without it.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The fragment RegistrationActivity currently shows in fragment_container, or null before the
     * first step is added.
     */
    private fun RegistrationActivity.step(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Returns the view of the current step once that step is of the given type, so callers can
     * wait for a step that replaces the previous one after a server reply.
     */
    private fun RegistrationActivity.stepView(type: Class<out Fragment>): View {
        // Both conditions are needed because a fragment can be current before its view is created,
        // and requireView would then throw.
        StartFlow.waitUntil { type.isInstance(step()) && step()!!.view != null }
        return step()!!.requireView()
    }

    /**
     * Clicks the positive button of the last dialog ShadowDialog recorded, without waiting;
     * callers use it right after the click that shows the dialog.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** An unknown number goes to the sign-up page, the request sends a code, the code makes the account. */
    @Test
    fun newNumberSignsUpWithTheCodeAndReachesTheWorkspaceStep() {
        // Each test uses its own number because the server is created once per JVM, so accounts
        // from earlier tests remain on it.
        val phone = "+46700000101"
        val start = StartFlow.launch()
        // With no account stored, the launcher's intent must target RegistrationActivity, and this
        // is checked before the activity is built from it.
        assertEquals(RegistrationActivity::class.java.name, start.component!!.className)
        // The controller is kept, rather than going through StartFlow.open, so the activity can be
        // paused, stopped and destroyed at the end.
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, start).setup()
        val registration = screen.get()
        // The first step is number entry, and the request click sends the typed number to the
        // server.
        val entry = registration.stepView(unnamed.RegistrationRequestFragment::class.java)
        entry.findViewById<EditText>(R.id.et_registration_input).setText(phone)
        entry.findViewById<View>(R.id.btn_registration_request).performClick()

        val signUp = registration.stepView(RegistrationFragment::class.java)
        // The sign-up step must show the number typed on the entry step.
        assertEquals(phone, signUp.findViewById<EditText>(R.id.edt_registration_number).text.toString())
        signUp.findViewById<EditText>(R.id.et_first_name).setText("Ana")
        signUp.findViewById<EditText>(R.id.et_last_name).setText("Lee")
        signUp.findViewById<EditText>(R.id.et_email).setText("ana@example.org")
        // The country list gets its adapter asynchronously, and Continue is only clicked after it
        // has one.
        StartFlow.waitUntil { signUp.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.country_recycler_view).adapter != null }
        signUp.findViewById<View>(R.id.btn_registration_continue).performClick()
        // Continue shows a confirmation dialog, and accepting it lets the request go on to the
        // code step.
        confirmLatestDialog()

        // For a new number the code step is ResetFragment.
        val code = registration.stepView(ResetFragment::class.java)
        // No button is clicked, so entering the server's code for this number is what moves the
        // flow on to the workspace step.
        code.findViewById<EditText>(R.id.edt_registration_code).setText(ShadowLinkApplication.server.oneTimeCode(phone))

        // Reaching the workspace step is the sign of success, and the stored account must then
        // carry the number and the names entered above.
        registration.stepView(BusinessSelectFragment::class.java)
        val account = GlobalContext.get().get<AccountRepository>().getAccount()!!
        assertEquals(listOf(phone, "Ana", "Lee"), listOf(account.phoneNumber, account.firstName, account.lastName))
        // Left before the test stops Koin: the step's workspace list, still on its way, then reaches no screen
        // (it once reached this one in the next test's start, before that test's Koin ran).
        screen.pause().stop().destroy()
    }

    /** A known number on the entry step is sent a code, and the code signs the account in again, at the workspace step. */
    @Test
    fun knownNumberSignsInWithTheCodeAndReachesItsWorkspaces() {
        val phone = "+46700000185"
        // The account is made and a workspace is picked first, then the session is logged out, so
        // the server knows the number but nothing is stored locally.
        StartFlow.signUpAndPickWorkspace(phone, "Ward 13")
        LogoutHelper.logout(RuntimeEnvironment.getApplication(), 0)
        val registration = StartFlow.open(RegistrationActivity::class.java, StartFlow.launch())
        val entry = registration.stepView(unnamed.RegistrationRequestFragment::class.java)
        entry.findViewById<EditText>(R.id.et_registration_input).setText(phone)
        entry.findViewById<View>(R.id.btn_registration_request).performClick()

        // For a known number the code step is RegistrationVerifyFragment, not the ResetFragment a
        // new number gets.
        val code = registration.stepView(RegistrationVerifyFragment::class.java)
        code.findViewById<EditText>(R.id.edt_registration_code).setText(ShadowLinkApplication.server.oneTimeCode(phone))
        val workspaces = registration.stepView(BusinessSelectFragment::class.java)
        assertEquals(phone, GlobalContext.get().get<AccountRepository>().getAccount()!!.phoneNumber)
        // The workspace made before the logout must be listed again for the signed-in account.
        StartFlow.waitUntil { StartFlow.texts(workspaces).contains("Ward 13") }
    }

    /** The workspace step's Continue: with no row tapped, it enters the first workspace listed, as a tapped row does. */
    @Test
    fun continueOnTheWorkspaceStepEntersTheFirstWorkspace() {
        // signUp makes the workspace but does not pick it, so the launcher opens registration at
        // the workspace step.
        StartFlow.signUp("+46700000192", "Ward 14")
        val registration = StartFlow.open(RegistrationActivity::class.java, StartFlow.launch())
        val workspaces = registration.stepView(BusinessSelectFragment::class.java)
        // Waits until the row is listed, so Continue has a first workspace to enter.
        StartFlow.waitUntil { StartFlow.texts(workspaces).contains("Ward 14") }

        workspaces.findViewById<View>(R.id.btn_registration_continue).performClick()
        var next: Intent? = null
        // Polls for the activity that Continue starts.
        StartFlow.waitUntil { next = shadowOf(registration).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    /**
     * Signs up and picks a workspace, then builds MainActivity from the intent that picking
     * returned.
     */
    private fun signedInMain(phone: String) = StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace(phone, "Ward 10"))

    /** Profile -> account settings -> sign out: the session and the messaging SDK's login end, registration opens. */
    @Test
    fun signingOutInAccountSettingsEndsTheSessionAndOpensRegistration() {
        val main = signedInMain("+46700000102")
        // The messaging SDK must hold a logged-in account beforehand, so the null check at the end
        // shows that signing out ended it.
        assertNotNull(FMAccount.current())
        main.findViewById<View>(R.id.profile_icon).performClick()
        val profile = StartFlow.next(main, ProfileViewActivity::class.java)
        StartFlow.waitUntil { profile.findViewById<View>(R.id.tv_settings_account) != null }
        profile.findViewById<View>(R.id.tv_settings_account).performClick()
        // The account settings fragment is added asynchronously, so its view is waited for before
        // clicking inside it.
        StartFlow.waitUntil { profile.accountSettingsFragment?.view != null }
        profile.accountSettingsFragment!!.requireView().findViewById<View>(R.id.tv_settings_account).performClick()
        // Two dialogs follow in order, the sign-out check and then the message after signing out,
        // and each is found by its text before it is confirmed.
        StartFlow.confirm(profile.getString(R.string.account_sign_out_check))
        StartFlow.confirm(profile.getString(R.string.account_sign_out_message))

        StartFlow.next(profile, RegistrationActivity::class.java)
        // The profile screen finishes as registration opens.
        assertTrue(profile.isFinishing)
        assertFalse(GlobalContext.get().get<AccountRepository>().isLoggedIn())
        // The SDK's logout completes asynchronously, so it is polled rather than asserted at once.
        StartFlow.waitUntil { FMAccount.current() == null }
    }

    /** Profile -> account settings -> delete account, confirmed with the own number: the account is gone, registration opens. */
    @Test
    fun accountDeletedWithTheOwnNumberCannotSignInAgain() {
        val main = signedInMain("+46700000181")
        main.findViewById<View>(R.id.profile_icon).performClick()
        val profile = StartFlow.next(main, ProfileViewActivity::class.java)
        StartFlow.waitUntil { profile.findViewById<View>(R.id.tv_settings_account) != null }
        profile.findViewById<View>(R.id.tv_settings_account).performClick()
        StartFlow.waitUntil { profile.accountSettingsFragment?.view != null }
        profile.accountSettingsFragment!!.requireView().findViewById<View>(R.id.tv_delete_account).performClick()
        StartFlow.waitUntil { profile.findViewById<View>(R.id.et_phone_number) != null }
        // The delete screen shows the country prefix on its own, so only the national part of the
        // account's number is typed.
        assertEquals("+46", profile.findViewById<android.widget.TextView>(R.id.tv_number_prefix).text.toString())
        profile.findViewById<EditText>(R.id.et_phone_number).setText("700000181")
        profile.findViewById<View>(R.id.btn_delete_account).performClick()
        StartFlow.confirm(profile.getString(R.string.account_delete_check))
        StartFlow.confirm(profile.getString(R.string.account_deleted_message))

        StartFlow.next(profile, RegistrationActivity::class.java)
        assertFalse(GlobalContext.get().get<AccountRepository>().isLoggedIn())
        // Deletion is checked on the server: a new sign-in request for the deleted number must
        // finish with ERROR.
        val signIn = GlobalContext.get().get<unnamed.AccountViewModel>().requestSignIn("+46700000181", "SE")
        assertEquals(com.l4b.app.repository.constant.Status.ERROR, StartFlow.finished(signIn).status)
    }

    /** A session the app server no longer takes (its re-authentication refused) sends the user to registration, which says why. */
    @Test
    fun expiredSessionOpensRegistrationWithTheExpiredNotice() {
        val main = signedInMain("+46700000103")
        // Both tokens are replaced in the stored account with a value the server rejects, so the
        // next authenticated call fails and the refresh attempt fails as well.
        AppPreferences.setAccount(AppPreferences.getAccount()!!.apply { authToken = "expired"; refreshToken = "expired" })
        // Opening the profile makes an authenticated server request with the rejected tokens.
        main.findViewById<View>(R.id.profile_icon).performClick()
        StartFlow.next(main, ProfileViewActivity::class.java)

        // Registration is expected to be started from MainActivity, not from the profile screen.
        val registration = StartFlow.next(main, RegistrationActivity::class.java)
        // The intent's extra_session_expired flag is what registration reads, and the test then
        // waits for a shown dialog whose title is the expired text.
        assertTrue(registration.intent.getBooleanExtra("extra_session_expired", false))
        val expired = registration.getString(R.string.account_expired)
        StartFlow.waitUntil { ShadowDialog.getShownDialogs().any { (it as? AlertDialog)?.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() == expired } }
        assertFalse(GlobalContext.get().get<AccountRepository>().isLoggedIn())
    }

    /** The same on the messaging SDK's side: its accountExpired broadcast logs the SDK out and opens registration. */
    @Test
    fun messagingAccountExpiredBroadcastLogsOutToRegistration() {
        val main = signedInMain("+46700000104")
        // Sends the SDK's AccountExpired action as an app broadcast, and the app's handling of it
        // must log out both the SDK and the app account.
        main.sendBroadcast(Intent(FMConstants.AccountExpired.action))
        StartFlow.next(main, RegistrationActivity::class.java)
        StartFlow.waitUntil { FMAccount.current() == null }
        assertFalse(GlobalContext.get().get<AccountRepository>().isLoggedIn())
    }

    /** The views of this type under this view, in layout order. */
    private fun <V : View> views(view: View, type: Class<V>): List<V> = when {
        // A matching view is returned without searching its children, so the order is depth-first
        // with each parent before its descendants.
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** The persona step of a new workspace saves the names, e-mail and cropped picture given there, then opens MainActivity. */
    @Test
    fun personaSetForTheNewWorkspaceIsSavedAndMainOpens() {
        StartFlow.signUpAndPickWorkspace("+46700000183", "Ward 11")
        val app = RuntimeEnvironment.getApplication()
        // The persona step is opened directly with a plain intent, not through the launcher.
        val step = Robolectric.buildActivity(UpdateWorkspacePersonaActivity::class.java,
            Intent(app, UpdateWorkspacePersonaActivity::class.java)).setup().get()
        // The first three EditTexts are taken in layout order, and the second is skipped; fewer
        // than three would throw here.
        val (first, _, email) = views(step.window.decorView, EditText::class.java)
        // The first-name field is filled asynchronously, so it is waited for before being edited.
        StartFlow.waitUntil { first.text.toString() == "Ana" }
        first.setText("Anna")
        email.setText("anna@example.org")

        // The picture: permissions granted, an image picked in the cropper and cropped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A 40 by 40 PNG written to the cache directory serves as the picked image.
        val image = File(app.cacheDir, "face.png")
        image.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val addPhoto = arrayListOf<View>()
        step.window.decorView.findViewsWithText(addPhoto, step.getString(R.string.onboarding_profile_add_photo), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Add photo starts TedPermission's activity, and building that activity lets the
        // permission check finish with the permissions granted above.
        addPhoto.single().performClick()
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(step).nextStartedActivity).setup()
        var request: Intent? = null
        // Waits for the crop request that the step starts for a result.
        StartFlow.waitUntil {
            request = shadowOf(step).nextStartedActivityForResult?.intent
            request != null
        }
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, request).setup().get()
        // Answers the cropper's own pick request with the PNG's file URI.
        shadowOf(crop).receiveResult(shadowOf(crop).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The cropper's button is found by its text.
        views(crop.window.decorView, Button::class.java).single { it.text.toString() == "Crop" }.performClick()
        // Hands the cropper's result code and intent back to the persona step as the answer to its
        // original request.
        shadowOf(step).receiveResult(request, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val save = arrayListOf<View>()
        step.window.decorView.findViewsWithText(save, step.getString(R.string.menu_save), View.FIND_VIEWS_WITH_TEXT)
        save.single().performClick()

        StartFlow.next(step, MainActivity::class.java)
        val profile = GlobalContext.get().get<ProfileViewViewModel>()
        // Personas are reloaded from the server and observed, and the display name is expected to
        // combine the edited first name with the signed-up last name.
        profile.refreshPersonas()
        var names: List<String?>? = null
        profile.personaListResult.observeForever { list -> names = list.map { it.displayName } }
        StartFlow.waitUntil { names == listOf("Anna Lee") }
        // The single persona must have exactly one attachment with a URL, which is the uploaded
        // picture.
        assertNotNull(profile.personaListResult.value!!.single().attachments!!.single().url)
    }
}
