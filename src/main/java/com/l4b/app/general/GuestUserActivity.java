/*
 * Shows a blocking screen for guest users with the workspace name and a block of HTML text whose
 * links can be tapped. The name comes from the saved state when it holds "workspace_name", and
 * otherwise from the launching intent. The toolbar's up arrow closes the screen.
 */
package com.l4b.app.general;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import unnamed.MenuHelper;
import androidx.core.content.ContextCompat;

public class GuestUserActivity extends AppCompatActivity {
    /**
     * Does nothing if the layout lacks the webLink view. On API 24 and later, the two-argument
     * fromHtml is used with flags 0, the legacy mode; older versions only have the one-argument
     * form. LinkMovementMethod is what makes the anchors respond to taps.
     */
    public final void showLinkText() {
        TextView webLinkTextView = (TextView) findViewById(R.id.webLink);
        if (webLinkTextView != null) {
            String text = getString(R.string.latchChatHTML);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                webLinkTextView.setText(Html.fromHtml(text, 0));
            } else {
                webLinkTextView.setText(Html.fromHtml(text));
            }
            webLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
            webLinkTextView.setLinkTextColor(ContextCompat.getColor(this, R.color.secondary));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_block_view);
        String channelName;
        if (savedInstanceState != null && savedInstanceState.containsKey("workspace_name")) {
            channelName = savedInstanceState.getString("workspace_name");
        } else {
            channelName = getIntent().getStringExtra("workspace_name");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_workspace_name)).setText(channelName);
        showLinkText();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuHelper.prepareMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here and reported as consumed; other items go to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
