/*
 * Shows a screen whose single bound update action sends the user to the app's store listing. The
 * store app is tried first through a market URI, and the store web page is opened only when no
 * activity handles that URI.
 */
package com.l4b.app.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.jetbrains.annotations.Nullable;

import unnamed.ActivityHardUpdateBinding;
import androidx.databinding.DataBindingUtil;

public final class HardUpdateActivity extends  AppCompatActivity {
    public ActivityHardUpdateBinding binding;

    public final void openPlayStore() {
        try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.latch.app")));
        }
        catch (ActivityNotFoundException anfe) {
            // no store app available, open the store web page instead
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.latch.app");
            this.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click listener is set on the binding after inflation, so clicks bound in the layout
        // reach openPlayStore.
        ViewDataBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_hard_update);
        this.binding = (ActivityHardUpdateBinding) binder;
        binding.setUpdateClickListener(view -> openPlayStore());
    }
}
