/*
 * Checks how the launcher routes with and without a stored account, and what MainActivity then
 * shows. Each test starts a new LinkApplication through ShadowLinkApplication, makes accounts with
 * StartFlow's helpers, and reads results through Koin's GlobalContext, which is stopped after each
 * test. The invite test also covers SplashScreen passing a deep link's workspace on to
 * MainActivity in an intent extra.
 */
package com.l4b.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ixvobex.messenger.sdk.repository.models.FMAccount
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.viewModel.DeepLinkWorkspace
import com.l4b.app.registration.RegistrationActivity
import com.latch.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountViewModel
import unnamed.ChatsFragment
import unnamed.LogoutHelper
import unnamed.ProfileViewViewModel
import java.time.Duration

/**
 * The start, in LinkApplication against the stand-in server: with no account the
 * launcher opens registration; an account signed up there with its workspace picked reaches
 * MainActivity, and the launcher then opens MainActivity straight away, on its first tab (Chats).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class StartTest {
    /**
     * Ends the Koin context that this test's application start created.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAccountTheLauncherOpensRegistration() {
        val registration = StartFlow.open(RegistrationActivity::class.java, StartFlow.launch())
        // With nothing stored, the registration screen must show the request title.
        assertTrue(StartFlow.texts(registration.window.decorView).contains(registration.getString(R.string.registration_request_title)))
    }

    /** Picking the workspace logged the messaging SDK in, at the stand-in server. */
    @Test
    fun signedInWithWorkspaceTheLauncherOpensMainOnItsFirstTab() {
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000091", "Ward 9"))
        // The SDK logs in asynchronously after the workspace is picked, so this is polled.
        StartFlow.waitUntil { FMAccount.current() != null }

        // This is the second launch, now with an account and a workspace stored.
        val main = StartFlow.open(MainActivity::class.java, StartFlow.launch())
        // Waits until the first tab's fragment has been added.
        StartFlow.waitUntil { main.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
        val tabs = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        assertEquals(listOf("Chats", "Channels", "Notifications"), StartFlow.texts(tabs))
        assertEquals(0, tabs.currentItem)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is ChatsFragment)
        val bar = main.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar) // it draws the title only with room between its margins
        assertTrue(bar.title == "Chats" && bar.height > bar.expandedTitleMarginTop + bar.expandedTitleMarginBottom)
    }

    /** A workspace invite link opened through the launcher is handed on to MainActivity, which joins the workspace. */
    @Test
    fun inviteLinkThroughTheLauncherJoinsTheWorkspace() {
        StartFlow.signUpAndPickWorkspace("+46700000111", "Ward 1")
        val colleague = "+46700000112"
        // The first account invites the colleague's number, so the server holds an invite token
        // for it.
        StartFlow.finished(GlobalContext.get().get<ProfileViewViewModel>().inviteUser(colleague, ""))
        LogoutHelper.logout(RuntimeEnvironment.getApplication(), 0)
        // After the logout the colleague signs up with its own workspace, so the invite is its
        // only way into the first one.
        StartFlow.signUpAndPickWorkspace(colleague, "Ward 2")

        val link = Uri.parse("https://latch.example/join?workspace_name=Ward%201&token=" + ShadowLinkApplication.server.inviteToken(colleague))
        val splash = Robolectric.buildActivity(SplashScreen::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val opened = shadowOf(splash).nextStartedActivity
        // The extra's url field holds the decoded workspace name, not the whole link.
        assertEquals("Ward 1", opened.getParcelableExtra<DeepLinkWorkspace>(SplashScreen.ARG_DEEP_LINK_WORKSPACE)!!.url)
        val main = StartFlow.open(MainActivity::class.java, opened)
        // Advances the main looper's clock by one second, so work that MainActivity posts with a
        // delay runs before the join dialog is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The join is confirmed first, and then the success dialog.
        StartFlow.confirm(main.getString(R.string.workspace_deep_link_title))
        StartFlow.confirm(main.getString(R.string.success))
        // After success, MainActivity opens the profile screen.
        StartFlow.next(main, ProfileViewActivity::class.java)
        // The joined workspace must now be in the colleague's workspace list.
        val workspaces = StartFlow.finished(GlobalContext.get().get<AccountViewModel>().getWorkspaces())
        assertTrue(workspaces.data!!.any { it.name == "Ward 1" })
    }
}
