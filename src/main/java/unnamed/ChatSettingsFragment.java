/*
 * Shows the chat settings screen through a data-bound layout. onCreateView inflates the binding,
 * gives it the theme palette and two click listeners, and sets the preview switch from the default
 * shared preferences. Both listeners end in replaceWithSubFragment, which swaps a
 * ChatBackgroundFragment into the activity's fragment_container. The palette is looked up lazily
 * through ColorPaletteProvider the first time it is read. The binding stays unset until
 * onCreateView runs, so any access before then throws.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.latch.app.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChatSettingsFragment extends Fragment {
   public static final KProperty[] $$delegatedProperties;
   /**
    * Assigned only in onCreateView. Every read below checks it and throws an
    * uninitialized-property exception while it is still null.
    */
   public ChatSettingsBinding binding;
   public HashMap viewCache;
   @NotNull
   public final Lazy colorPalette$delegate = LazyKt.lazy(new ColorPaletteProvider(org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope(), null, null));

   /**
    * Static accessor with the same check as inside the class: reading it before onCreateView
    * throws instead of returning null.
    */
   public static final ChatSettingsBinding getBinding(ChatSettingsFragment chatSettingsFragment) {
      ChatSettingsBinding chatSettingsBinding = chatSettingsFragment.binding;
      if (chatSettingsBinding == null) {
         // This call throws; the following throw null only marks the branch as ending for the
         // compiler.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      return chatSettingsBinding;
   }

   /**
    * Target of the navigate listener. It ends in the same replacement as the sub-fragment
    * listener.
    */
   public static final void onNavigateClick(ChatSettingsFragment chatSettingsFragment) {
      chatSettingsFragment.replaceWithSubFragment();
   }

   /**
    * Called from onDestroyView. It does nothing while viewCache is null.
    */
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @NotNull
   public final ThemeColorPalette getColorPalette() {
      Lazy delegate = this.colorPalette$delegate;
      return (ThemeColorPalette)delegate.getValue();
   }

   /**
    * Replacing, rather than adding, removes this fragment's view from fragment_container, and the
    * back-stack entry lets Back restore it. requireActivity throws when the fragment is not
    * attached, so call this only while attached.
    */
   public final void replaceWithSubFragment() {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
      ChatBackgroundFragment backgroundsFragment = new ChatBackgroundFragment();
      fragmentTransaction.replace(R.id.fragment_container, backgroundsFragment);
      fragmentTransaction.addToBackStack((String)null);
      fragmentTransaction.commit();
   }

   public final void updateShowPreviewSwitch() {
      // The switch mirrors key_notification_chats_show_preview and reads true when the key has
      // never been stored.
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
      ChatSettingsBinding chatSettingsBinding = this.binding;
      if (chatSettingsBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      Switch showPreviewSwitch = chatSettingsBinding.switchShowPreview;
      Intrinsics.checkExpressionValueIsNotNull(showPreviewSwitch, "binding.switchShowPreview");
      showPreviewSwitch.setChecked(preferences.getBoolean("key_notification_chats_show_preview", true));
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Inflates with the fragment's own getLayoutInflater, not the passed inflater.
      // attachToParent is false, so the root is returned for the fragment manager to place.
      ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_chat_settings, container, false);
      Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…ttings, container, false)");
      this.binding = (ChatSettingsBinding)inflated;
      ChatSettingsBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Reading getColorPalette here triggers the lazy lookup during the first view creation.
      current.setColorPalette(this.getColorPalette());
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.setNavigateClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ChatSettingsFragment.onNavigateClick(ChatSettingsFragment.this);
         }
      });
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.setSubFragmentClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ChatSettingsFragment.this.replaceWithSubFragment();
         }
      });
      // Runs on each view creation, so a preference changed elsewhere shows when the screen is
      // rebuilt.
      this.updateShowPreviewSwitch();
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      return current.getRoot();
   }

   @Override
   public void onDestroyView() {
      // The super call comes first, then the cached views of the destroyed view are dropped.
      super.onDestroyView();
      this.clearViewCache();
   }

   static {
      // Builds the reflective reference for the lazily delegated colorPalette property and stores
      // it as the single entry of $$delegatedProperties.
      KProperty[] delegated = new KProperty[1];
      PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatSettingsFragment.class), "colorPalette",
              "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
      Reflection.property1(reference);
      delegated[0] = reference;
      $$delegatedProperties = delegated;
   }
}
