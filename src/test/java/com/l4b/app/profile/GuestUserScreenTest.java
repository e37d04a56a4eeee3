/*
 * One test builds the guest activity from a hand-made intent carrying only the workspace name,
 * then checks the name label and the link label. The link is checked by structure: exactly one
 * URLSpan in its text and a movement method set, since without a movement method a span does not
 * react to taps.
 */
package com.l4b.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.l4b.app.general.GuestUserActivity;
import com.latch.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The guest screen, opened by its intent, shows the workspace's name and a tappable link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuestUserScreenTest {
    @Test
    public void showsWorkspaceNameAndLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuestUserActivity.class)
                .putExtra("workspace_name", "Harbour Crew");
        GuestUserActivity activity = Robolectric.buildActivity(GuestUserActivity.class, intent).setup().get();

        assertEquals("Harbour Crew", ((TextView) activity.findViewById(R.id.tv_workspace_name)).getText().toString());
        TextView link = activity.findViewById(R.id.webLink);
        // The cast to Spanned throws if the text carries no markup, so the test fails before the
        // span count.
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), URLSpan.class);
        assertTrue(spans.length == 1 && link.getMovementMethod() != null);
    }
}
