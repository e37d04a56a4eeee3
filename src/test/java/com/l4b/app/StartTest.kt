package com.l4b.app

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.l4b.app.registration.RegistrationActivity
import com.latch.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ChatsFragment

/**
 * The start (issue 9), in LinkApplication against the stand-in server: with no account the
 * launcher opens registration; an account signed up there with its workspace picked reaches
 * MainActivity, and the launcher then opens MainActivity straight away, on its first tab (Chats).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class StartTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAccountTheLauncherOpensRegistration() {
        val registration = StartFlow.open(RegistrationActivity::class.java, StartFlow.launch())
        assertTrue(StartFlow.texts(registration.window.decorView).contains(registration.getString(R.string.registration_request_title)))
    }

    @Test
    fun signedInWithWorkspaceTheLauncherOpensMainOnItsFirstTab() {
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000091", "Ward 9"))

        val main = StartFlow.open(MainActivity::class.java, StartFlow.launch())
        StartFlow.waitUntil { main.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
        val tabs = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        assertEquals(listOf("Chats", "Channels", "Notifications"), StartFlow.texts(tabs))
        assertEquals(0, tabs.currentItem)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is ChatsFragment)
    }
}
