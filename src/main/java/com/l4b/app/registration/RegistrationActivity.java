/*
 * Runs the sign-up flow as a chain of fragments swapped into one container. Each fragment reports
 * back through a listener, and that listener picks the next fragment and packs its arguments into
 * a Bundle. onCreate clears the current workspace, wires every listener through bindCallbacks and
 * adds BackStackTracker first. When the launch intent carries both a number and an ISO code, it
 * jumps straight to business selection. The navigationLocked flag is shared by all steps:
 * listeners set or clear it, and while it is true back presses are ignored and the up arrow is not
 * shown. Business selection ends the flow by marking registration complete and starting
 * MainActivity.
 */
package com.l4b.app.registration;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.l4b.app.MainActivity;
import com.l4b.app.repository.models.Account;
import com.l4b.app.viewModel.DeepLinkWorkspace;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.app.AlertDialog;
import unnamed.BackStackTracker;
import unnamed.BusinessSelectFragment;
import unnamed.CachePreferences;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.RegistrationFragment;
import unnamed.RegistrationRequestFragment;
import unnamed.ResetFragment;
import unnamed.AppPreferences;
import unnamed.SharedPreferencesManager;
import unnamed.WorkspaceRepository;

public final class RegistrationActivity extends AppCompatActivity {
   /**
    * Added first, with no back-stack entry; when it reports onBackStackChanged, the toolbar turns
    * opaque white and entryFragment opens.
    */
   public BackStackTracker backStackTracker = new BackStackTracker();
   /**
    * Replaced by a new instance each time phoneInputFragment reports a number, so
    * bindEntryCallbacks has to run again for the new instance.
    */
   public RegistrationRequestFragment entryFragment = new RegistrationRequestFragment();
   /**
    * One instance is reused for every visit; the country-pick callback overwrites its arguments
    * before each navigation.
    */
   public RegistrationVerifyFragment verificationFragment = new RegistrationVerifyFragment();
   public ResetFragment resetFragment = new ResetFragment();
   /**
    * Null until a number and ISO code reach business selection; each route builds a new instance
    * through newInstance.
    */
   public BusinessSelectFragment confirmFragment;
   public RegistrationFragment phoneInputFragment = new RegistrationFragment();
   /**
    * When true, onBackPressed does nothing and updateUpNavigation will not show the up arrow over
    * a non-empty back stack.
    */
   public boolean navigationLocked;
   public Toolbar toolbar;
   /**
    * Resolves WorkspaceRepository from Koin on the first getWorkspaceRepository call, with no
    * qualifier or parameters.
    */
   public final Lazy workspaceRepositoryDelegate = LazyKt.lazy(new WorkspaceRepositoryProvider(this, null, null));
   /**
    * Built in the static block in declaration order; index 0 is workspaceRepository and index 1 is
    * deepLinkViewModel.
    */
   public static final KProperty[] $$delegatedProperties;
   public static final RegistrationActivity.Navigator Navigator;

   public RegistrationActivity() {
      // The deep-link view model delegate is created but never read.
      LazyKt.lazy(new DeepLinkViewModelProvider(this, null, null));
   }

   /**
    * Adds rather than replaces and records no back-stack entry; commitAllowingStateLoss drops the
    * change instead of throwing if state was already saved.
    */
   public final void showFragment(Fragment fragment) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
      transaction.commitAllowingStateLoss();
   }

   public final void setNavigationLocked(boolean lock) {
      this.navigationLocked = lock;
   }

   /**
    * Every step replaces the container content with a slide animation and pushes a back-stack
    * entry, so back returns to the previous step unless navigation is locked.
    */
   public final void navigateToFragment(@NotNull Fragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      // The finish listener is attached at navigation time, so every BusinessSelectFragment gets
      // it, whichever of the three routes built it.
      if (fragment instanceof BusinessSelectFragment) {
         ((BusinessSelectFragment) fragment).setCallbackListener(new BusinessSelectFragment.RegistrationFinishedListener() {
            @Override
            public void onRegistrationFinished() {
               // Writes null as the last-user-updated value for the current workspace uuid before
               // leaving the flow.
               CachePreferences.INSTANCE.setLastUserUpdatedAt(RegistrationActivity.this, AppPreferences.INSTANCE.getCurrentWorkspaceUuid(), null);
               SharedPreferencesManager.setRegistrationComplete(RegistrationActivity.this, true);
               Intent intent = new Intent(RegistrationActivity.this, MainActivity.class);
               intent.putExtra("ARG_FROM_REGISTRATION", true);
               RegistrationActivity.this.startActivity(intent);
               // Finishing removes this activity, so back from MainActivity does not return to
               // registration.
               RegistrationActivity.this.finish();
            }
         });
      }

      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      // The first two animations play when moving forward; the last two play when an entry is
      // popped.
      transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
      transaction.replace(R.id.fragment_container, fragment);
      // A null name means entries can only be popped in order, not by name.
      transaction.addToBackStack(null);
      transaction.commit();
   }

   /**
    * The value comes from the Lazy, so the repository is resolved on the first call and the same
    * instance is returned afterwards.
    */
   public final WorkspaceRepository getWorkspaceRepository() {
      Lazy delegate = this.workspaceRepositoryDelegate;
      KProperty property = $$delegatedProperties[0];
      return (WorkspaceRepository) delegate.getValue();
   }

   /**
    * Installs the listeners on the tracker and on the shared fragment instances, and calls
    * bindEntryCallbacks for the current entryFragment; onCreate runs it before showing the first
    * fragment.
    */
   public final void bindCallbacks() {
      this.backStackTracker.setListener(new BackStackTracker.Listener() {
         @Override
         public void onBackStackChanged() {
            ActionBar actionBar = RegistrationActivity.this.getSupportActionBar();
            if (actionBar != null) {
               actionBar.setDisplayHomeAsUpEnabled(true);
               Toolbar currentToolbar = RegistrationActivity.this.toolbar;
               if (currentToolbar != null) {
                  currentToolbar.setAlpha(1.0F);
                  currentToolbar = RegistrationActivity.this.toolbar;
                  if (currentToolbar != null) {
                     currentToolbar.setBackground(new ColorDrawable(ContextCompat.getColor(RegistrationActivity.this, R.color.white)));
                     RegistrationActivity.this.setNavigationLocked(false);
                     RegistrationActivity.this.navigateToFragment(RegistrationActivity.this.entryFragment);
                     return;
                  } else {
                     Intrinsics.throwNpe();
                     throw (NullPointerException)null;
                  }
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }
            } else {
               Intrinsics.throwNpe();
               throw (NullPointerException)null;
            }
         }
      });
      // Wires the entry fragment created with the field; replacement entry fragments are wired
      // again in onNumberChanged.
      this.bindEntryCallbacks();
      this.phoneInputFragment.setListener(new RegistrationFragment.OnNumberListener() {
         @Override
         public void onNumberChanged(@NotNull String inputPhoneNum) {
            Intrinsics.checkParameterIsNotNull(inputPhoneNum, "inputPhoneNum");
            RegistrationActivity.this.setNavigationLocked(true);
            Bundle args = new Bundle();
            args.putString("extra_zk_number", inputPhoneNum);
            RegistrationActivity.this.entryFragment = new RegistrationRequestFragment();
            RegistrationActivity.this.bindEntryCallbacks();
            RegistrationActivity.this.entryFragment.setArguments(args);
            RegistrationActivity.this.navigateToFragment(RegistrationActivity.this.entryFragment);
         }

         @Override
         public void onVerificationRequested(@Nullable String zkNumber, @Nullable String isoCode) {
            RegistrationActivity.this.setNavigationLocked(false);
            Bundle args = new Bundle();
            args.putString("extra_zk_number", zkNumber);
            args.putString("extra_iso_code", isoCode);
            RegistrationActivity.this.resetFragment.setArguments(args);
            RegistrationActivity.this.navigateToFragment(RegistrationActivity.this.resetFragment);
         }
      });

      this.verificationFragment.setContinueListener(new RegistrationVerifyFragment.ContinueClickListener() {
         @Override
         public void onVerified(@Nullable String zkNumber, @Nullable String isoCode) {
            RegistrationActivity.this.setNavigationLocked(true);
            ActionBar actionBar = RegistrationActivity.this.getSupportActionBar();
            if (actionBar != null) {
               actionBar.setDisplayHomeAsUpEnabled(false);
               RegistrationActivity.this.confirmFragment = BusinessSelectFragment.Companion.newInstance(zkNumber, isoCode);
               BusinessSelectFragment fragment = RegistrationActivity.this.confirmFragment;
               if (fragment != null) {
                  RegistrationActivity.this.navigateToFragment(fragment);
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }
            } else {
               Intrinsics.throwNpe();
               throw (NullPointerException)null;
            }
         }
      });

      this.resetFragment.setContinueListener(new ResetFragment.ContinueClickListener() {
         @Override
         public void onContinue(@Nullable String zkNumber, @Nullable String isoCode) {
            RegistrationActivity.this.setNavigationLocked(true);
            ActionBar actionBar = RegistrationActivity.this.getSupportActionBar();
            if (actionBar != null) {
               actionBar.setDisplayHomeAsUpEnabled(false);
               RegistrationActivity.this.confirmFragment = BusinessSelectFragment.Companion.newInstance(zkNumber, isoCode);
               BusinessSelectFragment fragment = RegistrationActivity.this.confirmFragment;
               if (fragment != null) {
                  RegistrationActivity.this.navigateToFragment(fragment);
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }
            } else {
               Intrinsics.throwNpe();
               throw (NullPointerException)null;
            }
         }
      });

   }

   /**
    * Binds to whatever entryFragment holds at the time of the call, so it must be called again
    * after that field is reassigned.
    */
   public final void bindEntryCallbacks() {
      this.entryFragment.setCountryPickListener(new RegistrationRequestFragment.CountryPickListener() {
         @Override
         public void onCountryPicked(@Nullable String zkNumber, @Nullable String isoCode, boolean emailSelected) {
            Bundle args = new Bundle();
            args.putString("extra_zk_number", zkNumber);
            args.putString("extra_iso_code", isoCode);
            args.putBoolean("extra_email_selected", emailSelected);
            RegistrationActivity.this.verificationFragment.setArguments(args);
            RegistrationActivity.this.navigateToFragment(RegistrationActivity.this.verificationFragment);
         }
      });
      this.entryFragment.setRegistrationListener(new RegistrationRequestFragment.RegistrationListener() {
         @Override
         public void onNumberConfirmed(@Nullable String input, boolean phoneSelected) {
            ActionBar actionBar = RegistrationActivity.this.getSupportActionBar();
            if (actionBar != null) {
               actionBar.setDisplayHomeAsUpEnabled(true);
               Toolbar currentToolbar = RegistrationActivity.this.toolbar;
               if (currentToolbar != null) {
                  currentToolbar.setAlpha(1.0F);
                  currentToolbar = RegistrationActivity.this.toolbar;
                  if (currentToolbar != null) {
                     currentToolbar.setBackground(
                        new ColorDrawable(ContextCompat.getColor(RegistrationActivity.this, R.color.white))
                     );
                     Bundle args = new Bundle();
                     String key;
                     // Example: phoneSelected true with input "555" stores it under
                     // extra_input_number; false stores it under extra_input_email, and the other
                     // key is absent.
                     if (phoneSelected) {
                        key = "extra_input_number";
                     } else {
                        key = "extra_input_email";
                     }

                     args.putString(key, input);
                     RegistrationActivity.this.phoneInputFragment.setArguments(args);
                     RegistrationActivity.this.navigateToFragment(RegistrationActivity.this.phoneInputFragment);
                     return;
                  } else {
                     Intrinsics.throwNpe();
                     throw (NullPointerException)null;
                  }
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }
            } else {
               Intrinsics.throwNpe();
               throw (NullPointerException)null;
            }
         }

         @Override
         public void onNumberNotRecognized(@Nullable String input, boolean phoneSelected) {
            ActionBar actionBar = RegistrationActivity.this.getSupportActionBar();
            if (actionBar != null) {
               actionBar.setDisplayHomeAsUpEnabled(true);
               Toolbar currentToolbar = RegistrationActivity.this.toolbar;
               if (currentToolbar != null) {
                  currentToolbar.setAlpha(1.0F);
                  currentToolbar = RegistrationActivity.this.toolbar;
                  if (currentToolbar != null) {
                     currentToolbar.setBackground(
                        new ColorDrawable(ContextCompat.getColor(RegistrationActivity.this, R.color.white))
                     );
                     Bundle args = new Bundle();
                     String key;
                     if (phoneSelected) {
                        key = "extra_input_number";
                     } else {
                        key = "extra_input_email";
                     }

                     args.putString(key, input);
                     RegistrationActivity.this.phoneInputFragment.setArguments(args);
                     RegistrationActivity.this.navigateToFragment(RegistrationActivity.this.phoneInputFragment);
                     return;
                  } else {
                     Intrinsics.throwNpe();
                     throw (NullPointerException)null;
                  }
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }
            } else {
               Intrinsics.throwNpe();
               throw (NullPointerException)null;
            }
         }
      });
   }

   /**
    * Locks navigation before showing the dialog. The OK button has no listener, so it only
    * dismisses the dialog, and the lock stays until a flow listener clears it.
    */
   public final void showAccountExpiredDialog() {
      this.navigationLocked = true;
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(this.getString(R.string.account_expired));
      builder.setMessage(this.getString(R.string.account_expired_message));
      builder.setPositiveButton(R.string.ok, null);
      AlertDialog dialog = builder.create();
      dialog.show();
   }

   /**
    * With an empty back stack the up arrow is hidden. With entries it is shown only when unlocked,
    * and left as it was when locked. Throws NullPointerException if there is no action bar.
    */
   public final void updateUpNavigation() {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
      ActionBar actionBar;
      boolean showUp;
      if (fragmentManager.getBackStackEntryCount() == 0) {
         actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            showUp = false;
            actionBar.setDisplayHomeAsUpEnabled(showUp);
         } else {
            Intrinsics.throwNpe();
            throw (NullPointerException)null;
         }
      } else if (!this.navigationLocked) {
         actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            showUp = true;
            actionBar.setDisplayHomeAsUpEnabled(showUp);
         } else {
            Intrinsics.throwNpe();
            throw (NullPointerException)null;
         }
      }
   }

   @Override
   public void onBackPressed() {
      if (!this.navigationLocked) {
         super.onBackPressed();
         this.updateUpNavigation();
      }
   }

   @Override
   public boolean onOptionsItemSelected(@NotNull MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      this.onBackPressed();
      this.updateUpNavigation();
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // Saved fragments are not restored. The flow is rebuilt below with fresh fragments that
      // have their listeners wired.
      super.onCreate(null);
      // Locked from the start, so back and up do nothing until a listener unlocks navigation.
      this.navigationLocked = true;
      this.setContentView(R.layout.registration_main);
      // Navigator.createIntent sets both extras; when both are present the flow starts at business
      // selection.
      String zkNumber = this.getIntent().getStringExtra("extra_zk_number");
      String isoCode = this.getIntent().getStringExtra("extra_iso_code");
      this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      Toolbar currentToolbar = this.toolbar;
      if (currentToolbar != null) {
         Drawable background = currentToolbar.getBackground();
         // Throws if the toolbar has no background drawable.
         Intrinsics.checkExpressionValueIsNotNull(background, "toolbar!!.background");
         // The background is made fully transparent; the listeners later replace it with an opaque
         // white drawable.
         background.setAlpha(0);
         currentToolbar = this.toolbar;
         if (currentToolbar != null) {
            currentToolbar.setTitle(R.string.blank);
            this.setSupportActionBar(this.toolbar);
            if (this.getSupportActionBar() != null) {
               ActionBar actionBar = this.getSupportActionBar();
               if (actionBar != null) {
                  actionBar.setDisplayHomeAsUpEnabled(false);
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }
            }

            // Clears the current workspace before any step is shown.
            this.getWorkspaceRepository().clearCurrentWorkspace();
            // Listeners are bound before the first fragment is added, so each shared fragment has
            // its listener when it starts.
            this.bindCallbacks();
            this.showFragment(this.backStackTracker);
            this.navigationLocked = true;
            // Example: an intent from Navigator with both number and ISO code present skips the
            // entry steps; if either is missing, only the tracker is shown.
            if (zkNumber != null && isoCode != null) {
               ActionBar actionBar = this.getSupportActionBar();
               if (actionBar != null) {
                  actionBar.setDisplayHomeAsUpEnabled(false);
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }

               this.confirmFragment = BusinessSelectFragment.Companion.newInstance(zkNumber, isoCode);
               BusinessSelectFragment fragment = this.confirmFragment;
               if (fragment != null) {
                  this.navigateToFragment(fragment);
               } else {
                  Intrinsics.throwNpe();
                  throw (NullPointerException)null;
               }
            }

            // The dialog appears only when the extra is present and true; a missing extra defaults
            // to false.
            if (this.getIntent().hasExtra("extra_session_expired") && this.getIntent().getBooleanExtra("extra_session_expired", false)) {
               this.showAccountExpiredDialog();
            }

         } else {
            Intrinsics.throwNpe();
            throw (NullPointerException)null;
         }
      } else {
         Intrinsics.throwNpe();
         throw (NullPointerException)null;
      }
   }

   @Override
   public void onNewIntent(@Nullable Intent intent) {
      super.onNewIntent(intent);
      Bundle extras;
      if (intent != null) {
         extras = intent.getExtras();
      } else {
         extras = null;
      }

      // A non-null extras value implies the intent is non-null here.
      if (extras != null && intent.hasExtra("ARG_DEEP_LINK_WORKSPACE")) {
         this.getIntent().putExtra("ARG_DEEP_LINK_WORKSPACE", (Parcelable) intent.getParcelableExtra("ARG_DEEP_LINK_WORKSPACE"));
      }

   }

   static {
      // References are built once when the class loads; getWorkspaceRepository reads this one at
      // index 0.
      PropertyReference1Impl workspaceRepositoryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegistrationActivity.class), "workspaceRepository", "getWorkspaceRepository()Lcom/l4b/app/repository/WorkspaceRepository;");
      Reflection.property1(workspaceRepositoryProperty);
      PropertyReference1Impl deepLinkViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegistrationActivity.class), "deepLinkViewModel", "getDeepLinkViewModel()Lunnamed/DeepLinkViewModel;");
      Reflection.property1(deepLinkViewModelProperty);
      $$delegatedProperties = new KProperty[]{workspaceRepositoryProperty, deepLinkViewModelProperty};
      // The single shared builder that callers use to get the launch intent.
      Navigator = new RegistrationActivity.Navigator(null);
   }

   public static final class Navigator {
      public Navigator() {
      }

      @NotNull
      public final Intent createIntent(@NotNull Context context, @NotNull Account account, @Nullable DeepLinkWorkspace deepLinkWorkspace) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(account, "account");
         Intent intent = new Intent(context, RegistrationActivity.class);
         intent.putExtra("extra_zk_number", account.getPhoneNumber());
         intent.putExtra("extra_iso_code", account.getCountry());
         intent.putExtra("ARG_DEEP_LINK_WORKSPACE", deepLinkWorkspace);
         return intent;
      }

      public Navigator(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
