/*
 * One test pins the starting theme to light in both preferences and the Koin palette, builds the
 * theme settings activity, records the toolbar colour, taps the second theme image and re-reads
 * the same toolbar. It checks the stored theme name, the new toolbar colour and that the first
 * colour came from the light palette.
 */
package com.l4b.app.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.l4b.app.settings.ThemeSettingsActivity;
import com.latch.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppPreferences;
import unnamed.ThemeColorPalette;

/** Picking the blue theme stores it and recolours the screen with the blue palette. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeSelectionTest {
    @Test
    public void blueThemeIsStoredAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        // As LinkApplication does at start; a new install has the light theme.
        AppPreferences.INSTANCE.init(app);
        AppPreferences.INSTANCE.setThemeSelection("light");
        ThemeColorPalette palette = ProfileTestKoin.INSTANCE.palette(app);
        // Setting the palette directly makes the first toolbar colour the light primary, whatever
        // state the shared Koin palette held.
        palette.setPalette(palette.createLightPalette());

        ThemeSettingsActivity activity = Robolectric.buildActivity(ThemeSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        int lightPrimary = ((ColorDrawable) toolbar.getBackground()).getColor();

        ((ImageView) activity.findViewById(R.id.iv_theme_2)).performClick();
        // The recolouring runs when the looper is idled; the toolbar read before the tap is
        // reused, so the check passes only if that same view was recoloured.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("blue", AppPreferences.INSTANCE.getThemeSelection());
        assertEquals(Color.parseColor("#8EACBB"), ((ColorDrawable) toolbar.getBackground()).getColor());
        // The palette's primary carries no leading hash, so one is added before parsing.
        assertEquals(Color.parseColor(palette.createLightPalette().getPrimary() == null
                ? "#000000" : "#" + palette.createLightPalette().getPrimary()), lightPrimary);
    }
}
