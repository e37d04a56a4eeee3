/*
 * Holds ten views of the profile layout as public final fields, set through the constructor, plus
 * a ThemeColorPalette field named viewModel. Callers reach the toolbar, the image views and a few
 * text views through these fields rather than by lookup.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the profile layout. Unlike ActivityChannelEditBinding, it declares no setter for
 * viewModel, so the public field is assigned directly or by a subclass.
 */
public abstract class ProfileBinding2 extends ViewDataBinding {
 /**
  * Each field assigned below is final, so its view is fixed once the constructor returns.
  */
 public ProfileBinding2(
      final Object bindingComponent,
      final View root,
      final int localFieldCount,
      final AppBarLayout appBarLayout,
      final FrameLayout collapsingToolbarLayout,
      final HorizontalScrollView fragmentProfileHeaderImagesScrollView,
      final ImageView view1,
      final ImageView view2,
      final ImageView view3,
      final ImageView imageView,
      final ImageView imageView2,
      final ImageView fragmentProfileOtherSettings,
      final ImageView fragmentProfileSettings,
      final LinearLayout fragmentProfileBirthdayCountdownLayout,
      final LinearLayout fragmentProfileSettingsDropdownLayout,
      final RecyclerView fragmentProfileRecyclerView,
      final RelativeLayout fragmentProfileCropTextLayout,
      final RelativeLayout fragmentProfileCroppingLayout,
      final RelativeLayout fragmentProfileCroppingNameLayout,
      final RelativeLayout fragmentProfileCroppingPinButtonswipeyLayout,
      final RelativeLayout fragmentProfileCroppingSettingsLayout,
      final RelativeLayout fragmentProfileIdLayout,
      final RelativeLayout fragmentProfileProfilePrivacyLayout,
      final RelativeLayout fragmentProfileRoleLayout,
      final RelativeLayout fragmentProfileSettingsLayout,
      final RelativeLayout fragmentProfileStatusLayout,
      final RelativeLayout fragmentProfileDetailsLayout,
      final Switch fragmentProfileSwipeyEnableSwitchCompat,
      final Toolbar profileToolbar,
      final TextView roleOrStatusInformationTextView,
      final TextView textView2,
      final TextView textView3,
      final TextView textView4,
      final TextView textView5,
      final TextView textView6,
      final TextView textView7) {
    // Java requires this call first; ViewDataBinding records the binding component, root view and
    // number of observed local fields before any field is set.
    super(bindingComponent, root, localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.fragmentProfileOtherSettings = fragmentProfileOtherSettings;
    this.profileToolbar = profileToolbar;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    }

    /**
     * Non-final and never set in the constructor, so it stays null until assigned; its type
     * matches viewModel in ActivityChannelEditBinding.
     */
    public ThemeColorPalette viewModel;
    /**
     * view1 to view3 are ImageViews here, while ActivityChannelEditBinding declares its view1 to
     * view4 as plain Views.
     */
    public final ImageView view1;
    public final ImageView view2;
    public final ImageView view3;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView fragmentProfileOtherSettings;
    /**
     * Declared as the androidx.appcompat Toolbar, the same type as profileToolbar in
     * ActivityChannelEditBinding.
     */
    public final Toolbar profileToolbar;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView7;
}
