/*
 * Shows a toolbar with an up arrow, then in the same onCreate starts the channel search screen
 * with its search field collapsed and finishes itself, so this activity only passes the user
 * through. The nested Launcher builds the explicit intent that opens this screen and holds no
 * state.
 */
package com.l4b.app.channels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelExplore extends AppCompatActivity {
   /**
    * Shared launcher instance; the marker argument only forwards to the no-argument constructor.
    */
   public static final ChannelExplore.Launcher launcher = new ChannelExplore.Launcher((DefaultConstructorMarker)null);

   /**
    * Passes the flag into the search intent, then finishes so that back navigation from search
    * skips this screen.
    */
   public final void openSearch(Boolean shouldSearchExpand) {
      Intent intent = ChannelSearchActivity.createIntent(this, shouldSearchExpand);
      this.startActivity(intent);
      this.finish();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_channels_explore);
      Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
      toolbar.setTitle((CharSequence)"");
      this.setSupportActionBar(toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // Only checks that the view exists; the result is not kept.
      Intrinsics.checkExpressionValueIsNotNull(this.findViewById(R.id.location_toolbar), "findViewById(R.id.location_toolbar)");
      this.openSearch(false);
   }

   @Override
   public boolean onOptionsItemSelected(@Nullable MenuItem item) {
      // A null item throws a NullPointerException before the id check is reached.
      if (item == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         boolean handled;
         if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
         } else {
            this.finish();
            handled = true;
         }

         return handled;
      }
   }

   public static final class Launcher {
      @NotNull
      public final Intent createIntent(@NotNull Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         return new Intent(context, ChannelExplore.class);
      }

      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
