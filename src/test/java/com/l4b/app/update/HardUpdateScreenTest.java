package com.l4b.app.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Z2: the hard update screen's button opens the app's store listing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HardUpdateScreenTest {
    @Test
    public void updateButtonOpensTheStoreListing() {
        HardUpdateActivity activity = Robolectric.buildActivity(HardUpdateActivity.class).setup().get();

        ((Button) activity.binding.buttonUpdate).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.latch.app", opened.getDataString());
    }
}
