/*
 * Checks that the chat tutorial launcher starts TutorialFragmentActivity with three chat slides on
 * its first call, and starts nothing on a second call. Setup initialises AppPreferences on the
 * Robolectric application and starts a fresh Koin context holding a ThemeColorPalette. @After
 * stops Koin so the next test can start its own.
 */
package com.l4b.app.tutorial

import android.app.Activity
import android.app.Application
import com.latch.app.R
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.ColorPaletteDao
import unnamed.ThemeColorPalette
import unnamed.ThemeColorPaletteProvider
import unnamed.TutorialLauncher

/** A tutorial opens its slides the first time its screen is shown, and never again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialTest {
    @Before
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        // startKoin fails if a global context already exists, so one left by another test class is
        // stopped first.
        if (GlobalContext.getOrNull() != null) stopKoin()
        // A dynamic proxy answers every ColorPaletteDao method with null, so the palette provider
        // gets a DAO that needs no database.
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ColorPaletteDao::class.java)) { _, _, _ -> null } as ColorPaletteDao
        startKoin { modules(module { single<ThemeColorPalette> { ThemeColorPaletteProvider(app, dao) } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun chatTutorialOpensItsSlidesOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TutorialLauncher.factory.create().showChatTutorial(activity)
        // Robolectric records each intent the activity starts, and nextStartedActivity removes it
        // from that record, so a later read returns null unless another start happened.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialFragmentActivity::class.java.name, opened.component!!.className)
        // The slides arrive as a TutorialHolder parcelable under the intent_holder extra. Titles
        // are compared in order as resolved strings.
        val slides = opened.getParcelableExtra<TutorialHolder>("intent_holder")!!.fragments
        assertEquals(listOf(R.string.tutorial_chat_one_title, R.string.tutorial_chat_two_title, R.string.tutorial_chat_three_title)
            .map { activity.getString(it) }, slides.map { it.title })
        assertEquals(R.drawable.tutorial_chats_one, slides[0].imageResource)

        // A new launcher from the factory, after the first showing, starts nothing: the assertNull
        // shows no intent was recorded after the one read above.
        TutorialLauncher.factory.create().showChatTutorial(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
