/*
 * Plays one video by hosting a StreamVideoFragment in R.id.attachment_video_fragment. onCreate
 * reads the URL from the "video_url" extra, asks to finish when that extra is present but null or
 * empty, and then builds the fragment from the URL. Companion.createIntent builds an intent using
 * the same key that onCreate reads. The action bar's up button finishes the activity.
 */
package com.l4b.app.attachments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StreamVideoFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;

public final class AttachmentVideoPlayerActivity extends AppCompatActivity
{
    public static final AttachmentVideoPlayerActivity.Companion Companion = new AttachmentVideoPlayerActivity.Companion();
    @Nullable
    public String videoUrl;

    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.attachment_video_player);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null)
        {
            // The action bar is read a second time; if that read returns null, the branch throws
            // instead of skipping setDisplayHomeAsUpEnabled.
            actionBar = this.getSupportActionBar();
            if(actionBar == null)
            {
                Intrinsics.throwNpe();
                throw null;
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Without the extra, videoUrl stays null and no finish is requested, yet the fragment is
        // still created below with a null URL.
        if(this.getIntent().hasExtra("video_url"))
        {
            Intent intent = this.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            Bundle extras = intent.getExtras();
            if(extras == null)
            {
                Intrinsics.throwNpe();
                throw null;
            }

            this.videoUrl = extras.getString("video_url");
            boolean isEmpty;
            if(this.videoUrl != null && this.videoUrl.length() != 0)
            {
                isEmpty = false;
            }
            else
            {
                isEmpty = true;
            }

            // finish() only requests closing and does not leave onCreate, so the transaction below
            // still runs with the null or empty URL.
            if(isEmpty)
            {
                this.finish();
            }
        }

        FragmentTransaction trans = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(trans, "supportFragmentManager.beginTransaction()");
        trans.replace(R.id.attachment_video_fragment, StreamVideoFragment.companion.newInstance(this.videoUrl));
        trans.commit();
    }

    public boolean onOptionsItemSelected(@NotNull MenuItem item)
    {
        Intrinsics.checkParameterIsNotNull(item, "item");
        if(item.getItemId() == android.R.id.home)
        {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static final class Companion
    {
        @NotNull
        public final Intent createIntent(@NotNull Context context, @Nullable String url)
        {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = (new Intent(context, AttachmentVideoPlayerActivity.class)).putExtra("video_url", url);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, Attachme\u2026.putExtra(EXTRA_URL, url)");
            return intent;
        }

        public Companion()
        {
        }
    }
}
