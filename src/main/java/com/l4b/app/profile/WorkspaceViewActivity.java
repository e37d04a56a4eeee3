/*
 * Hosts one StorageFragment under a toolbar titled with the workspace settings string. onCreate
 * inflates the layout through data binding, keeps the binding, makes the activity its lifecycle
 * owner, then sets the toolbar as the support action bar with an up arrow. The fragment is added
 * only on a fresh start, because after recreation the fragment manager brings back the one it
 * already holds. Callers get the launch Intent from the Companion builder's createIntent.
 */
package com.l4b.app.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseToolbarLayoutBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StorageFragment;

public final class WorkspaceViewActivity extends AppCompatActivity {
   /**
    * Created along with the activity; showContentFragment adds this same instance, tagged by its
    * simple class name.
    */
   public StorageFragment contentFragment = new StorageFragment();
   /**
    * Assigned in onCreate before setupToolbar runs; setupToolbar throws if it is still null.
    */
   public BaseToolbarLayoutBinding binding;
   public static final WorkspaceViewActivity.Companion Companion = new WorkspaceViewActivity.Companion(null);
   /** The same builder under the name Kotlin callers use (a Java field named Companion is not reachable from Kotlin). */
   public static final WorkspaceViewActivity.Companion launcher = Companion;

   public final void showContentFragment() {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      StorageFragment fragment = this.contentFragment;
      transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
      // A plain commit throws IllegalStateException once state has been saved, which is why
      // onCreate calls this before that point.
      transaction.commit();
   }

   public final void setupToolbar() {
      BaseToolbarLayoutBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      Toolbar toolbar = currentBinding.toolbar;
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.toolbar");
      toolbar.setTitle(this.getString(R.string.profile_settings_workspace));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      this.setSupportActionBar(currentBinding.toolbar);
      // getSupportActionBar can return null, and then no up arrow is shown.
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_workspace_view);
      ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_workspace_view);
      Intrinsics.checkExpressionValueIsNotNull(viewBinding, "DataBindingUtil.setConte…_workspace_view\n        )");
      // The cast requires the activity_workspace_view layout to produce a
      // BaseToolbarLayoutBinding; any other binding class fails here with ClassCastException.
      this.binding = (BaseToolbarLayoutBinding) viewBinding;
      BaseToolbarLayoutBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Lets LiveData bound in the layout update the views while this activity is active.
      currentBinding.setLifecycleOwner(this);
      this.setupToolbar();
      if (savedInstanceState == null) {
         this.showContentFragment();
      }
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker argument is ignored; this just delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      @NotNull
      public final Intent createIntent(@NotNull Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         // An explicit intent with no extras, since onCreate reads nothing from it.
         return new Intent(context, WorkspaceViewActivity.class);
      }
   }
}
