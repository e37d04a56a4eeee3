/*
 * One test walks chat settings through two fragments in one container and then a second activity.
 * The background entry swaps the fragment; the backgrounds entry starts an activity whose intent
 * Robolectric records instead of launching, and that intent is used to build the wallpaper grid by
 * hand. A grid tap is checked through the stored wallpaper type and the latest toast.
 */
package com.l4b.app.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.l4b.app.settings.ChatSettingsPreferenceActivity;
import com.l4b.app.settings.DefaultChatBackgroundsActivity;
import com.latch.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.ChatBackgroundFragment;
import unnamed.ChatSettingsFragment;
import unnamed.SharedPreferencesManager;

/** Chat settings -> chat background -> default backgrounds: the tapped wallpaper is stored and confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatBackgroundTest {
    @Test
    public void chosenWallpaperIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.INSTANCE.init(app);
        ProfileTestKoin.INSTANCE.palette(app);
        ChatSettingsPreferenceActivity settings = Robolectric.buildActivity(ChatSettingsPreferenceActivity.class).setup().get();
        ChatSettingsFragment chatSettings = (ChatSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        chatSettings.binding.tvChatBackground.performClick();
        // A fragment transaction committed by the click runs only when the main looper is idled;
        // without this the container could still hold the chat settings fragment and the cast
        // below would throw.
        shadowOf(Looper.getMainLooper()).idle();
        ChatBackgroundFragment background = (ChatBackgroundFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        background.binding.tvBackgrounds.performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(DefaultChatBackgroundsActivity.class.getName(), opened.getComponent().getClassName());

        // The recorded intent is reused so the grid activity gets the same extras the settings
        // screen sent.
        DefaultChatBackgroundsActivity wallpapers = Robolectric.buildActivity(DefaultChatBackgroundsActivity.class, opened).setup().get();
        GridView grid = wallpapers.findViewById(R.id.gv_items);
        // Position 1 is the second cell, passed with id 1 and no view; the test expects this cell
        // to store wallpaper type 2.
        grid.performItemClick(null, 1, 1);

        assertEquals(2, SharedPreferencesManager.getWallpaperType(app));
        assertEquals("Chat background changed", ShadowToast.getTextOfLatestToast());
    }
}
