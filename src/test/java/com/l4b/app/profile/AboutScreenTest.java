/*
 * A single Robolectric test builds the about activity from the intent its own factory returns and
 * reads the two labels it fills.
 */
package com.l4b.app.profile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.l4b.app.aboutAndHelp.AboutActivity;
import com.latch.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The profile's About entry opens a screen with the app's name and version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutScreenTest {
    @Test
    public void showsNameAndVersion() {
        // setup() drives create, start and resume, so the layout is inflated and filled before the
        // views are read.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertEquals("Latch", ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        // The whole formatted line is compared, so any change to its wording or to the values in
        // it fails here.
        assertEquals("Version 2.0.1 (1609)", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());
    }
}
