/*
 * One test stubs media playback, builds the call settings activity, taps a ringtone row and then
 * the home item, and only afterwards reads the stored ringtone and the latest dialog. Both actions
 * happen before any check, so the test does not tell which of them stores the choice.
 */
package com.l4b.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.l4b.app.settings.CallSettingsActivity;
import com.latch.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppPreferences;
import unnamed.SharedPreferencesManager;

/** Picking a call ringtone and confirming stores it and says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingtoneSettingsTest {
    @Test
    public void chosenRingtoneIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // As LinkApplication does at start.
        AppPreferences.INSTANCE.init(app);
        // The host plays any tone as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CallSettingsActivity activity = Robolectric.buildActivity(CallSettingsActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.lv_settings);
        list.performItemClick(null, 2, 0);
        // The home item goes through the activity's options item handling, as the toolbar's up
        // button would.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertEquals(R.raw.tone_early_sunrise, SharedPreferencesManager.getRingtoneResId(app));
        // getLatestDialog returns the dialog shown most recently, so a dialog opened later would
        // be the one checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your call ringtone has been changed.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
