/*
 * Hosts a UserListFragment below a toolbar. onCreate binds the activity_contacts layout to a
 * ThemeColorPalette injected from Koin, sets the toolbar title and up arrow, then shows the
 * fragment. setToolbarTitle can change the title later, but only after onCreate has found the
 * toolbar.
 */
package com.l4b.app.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Lazy;
import unnamed.ThemeColorPalette;
import unnamed.ToolbarContentBinding;
import unnamed.UserListFragment;

public class UserListActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public ToolbarContentBinding binding;
    /**
     * Despite its name, this holds the theme palette. Koin resolves it on the first getValue, in
     * onCreate.
     */
    public Lazy<ThemeColorPalette> userViewModel = KoinJavaComponent.inject(ThemeColorPalette.class);

    /**
     *  Create intent for this activity
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, UserListActivity.class);
    }


    /**
     * Requires onCreate to have run first, since the toolbar field is null until then.
     */
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbar.setTitle(toolbarTitle);
    }

    public final void showUserListFragment() {
        // Create the fragment
        UserListFragment fragment = new UserListFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // The fragment is put on the back stack, but onBackPressed finishes the activity, so
        // pressing back leaves the screen instead of only removing the fragment.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() {
        // finish runs before super, so the activity closes whatever the back stack holds.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = (ToolbarContentBinding) DataBindingUtil.setContentView(this,R.layout.activity_contacts);
        // The palette is set on the binding right after inflation, before the toolbar and fragment
        // are set up.
        this.binding.setViewModel(userViewModel.getValue());
        FrameLayout fragmentLayout = (FrameLayout) findViewById(R.id.fragment_container);

        // Configure the toolbar
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.contact_select_single);
        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        showUserListFragment();

    }
}
