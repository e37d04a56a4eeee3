/*
 * Applies a ThemeColorPalette to the views of a channel task layout and drives the binding of one
 * included layout. The constructor maps forty-two slots from the root, hands them to the
 * superclass, clears the binding tags on nineteen views and calls invalidateAll. setViewModel and
 * change notices from the included binding each set their own dirty bit. executeBindings
 * recomputes colors only for the palette or full-rebind bits, then always gives the included
 * binding its pass. hasPendingBindings reports work when either this object or the child has some.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class ViewholderChannelContentTypeTaskBindingImpl extends ScreenBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // There are forty-two slots: the view at slot 8 contains an included layout whose binding
    // fills slot 19, and the ids below fill slots 20 to 41.
    sIncludes = new ViewDataBinding.IncludedLayouts(42);
    sIncludes.setIncludes(
        8
        , new String[] {"activity_channel_task_content"}
        , new int[] {19}
        , new int[] {R.layout.activity_channel_task_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_channel_post, 20);
    sViewsWithIds.put(R.id.rly1, 21);
    sViewsWithIds.put(R.id.ll_time, 22);
    sViewsWithIds.put(R.id.lyt_map_more, 23);
    sViewsWithIds.put(R.id.iv_post_following_indicator, 24);
    sViewsWithIds.put(R.id.rly_content, 25);
    sViewsWithIds.put(R.id.lyt_attachments, 26);
    sViewsWithIds.put(R.id.recycler_view_media, 27);
    sViewsWithIds.put(R.id.viewpager, 28);
    sViewsWithIds.put(R.id.viewPagerIndicator, 29);
    sViewsWithIds.put(R.id.viewPagerCountDots, 30);
    sViewsWithIds.put(R.id.lyt_bottom_action_sheet, 31);
    sViewsWithIds.put(R.id.cyt_counts, 32);
    sViewsWithIds.put(R.id.lyt_reaction_icons, 33);
    sViewsWithIds.put(R.id.cyt_content_actions, 34);
    sViewsWithIds.put(R.id.iv_like, 35);
    sViewsWithIds.put(R.id.cyt_reactions_disabled, 36);
    sViewsWithIds.put(R.id.lly_state, 37);
    sViewsWithIds.put(R.id.iv_state, 38);
    sViewsWithIds.put(R.id.rl_shade, 39);
    sViewsWithIds.put(R.id.iv_separator, 40);
    sViewsWithIds.put(R.id.more_loader, 41);
  }

  // bit 0 (0x1L): toolbarBinding, bit 1 (0x2L): viewModel, bit 2 (0x4L): rebind everything
  public long mDirtyFlags = -1;

  public ViewholderChannelContentTypeTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }
  public ViewholderChannelContentTypeTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count of 1 matches the single local field, which onFieldChange treats as the
    // included binding under id 0.
    super(bindingComponent, root, 1
        , (IncludedLayoutBinding) bindings[19]
        , (android.widget.RelativeLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.RelativeLayout) bindings[41]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (android.widget.RelativeLayout) bindings[39]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[29]
        , (androidx.viewpager.widget.ViewPager) bindings[28]
        );
    this.avatarImage.setTag(null);
    this.imageIcon2.setTag(null);
    this.imageIcon4.setTag(null);
    this.imageIcon5.setTag(null);
    this.imageIcon6.setTag(null);
    this.imageIcon7.setTag(null);
    this.imageIcon8.setTag(null);
    this.labelText1.setTag(null);
    this.labelText2.setTag(null);
    this.labelText3.setTag(null);
    this.labelText4.setTag(null);
    this.labelText5.setTag(null);
    this.labelText6.setTag(null);
    this.labelText7.setTag(null);
    this.labelText8.setTag(null);
    this.labelText9.setTag(null);
    this.footerLayout.setTag(null);
    this.actionRow.setTag(null);
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated before the rebind is scheduled, so executeBindingsOn rebinds it
    // fully in that same pass.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean parent still reports pending work when the included binding has unapplied changes,
    // because that binding's pass runs from this object's executeBindings.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTaskContent(((IncludedLayoutBinding) object), fieldId);
    }
    return false;
  }
  @Override
  public void setViewModel(ThemeColorPalette viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
          // Bit 0x2 falls inside the 0x6 mask, so a new palette leads to a full color pass on the
          // next executeBindings.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(87);
      super.requestRebind();
  }
  /**
   * The object passed here is the included binding; field id 0 sets bit 0x1, and any other id
   * returns false and leaves the flags untouched.
   */
  public final boolean onChangeTaskContent(IncludedLayoutBinding taskContent, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
          }
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the lock means a change that arrives while views are
    // being colored sets a new bit and triggers another pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ThemeColorPalette viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    boolean viewModelJavaLangObjectNull1 = false;
    // viewModel.getBackgroundDividerColor()
    java.lang.String viewModelBorderColor = null;
    // viewModel.getSecondaryColor()
    java.lang.String viewModelSecondaryColor = null;
    // viewModel.getPrimaryTextColor()
    java.lang.String viewModelTextColor = null;
    // viewModel.getBackgroundPrimaryColor()
    java.lang.String viewModelBackgroundColor = null;
    // viewModel.getPrimaryColor()
    java.lang.String viewModelPrimaryColor = null;

    // Mask 0x6 leaves out bit 0x1. Flags of 0x1 alone, from a change inside the included binding,
    // give 0x1 & 0x6 = 0, so colors are not reapplied and only the child's pass at the end runs.
    // Flags of 0x4 after construction or 0x2 after setViewModel both pass the check.
    if ((dirtyFlags & 0x6L) != 0) {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;
        // With a null palette, all five strings stay null, and those nulls are what the calls
        // below pass to ViewColorBinder.
        if (viewModelJavaLangObjectNull1) {
            viewModelBorderColor = viewModel.getBackgroundDividerColor();
            viewModelSecondaryColor = viewModel.getSecondaryColor();
            viewModelTextColor = viewModel.getPrimaryTextColor();
            viewModelBackgroundColor = viewModel.getBackgroundPrimaryColor();
            viewModelPrimaryColor = viewModel.getPrimaryColor();
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {
        // The avatar border takes the divider color, while the background primary color tints five
        // icons and also sets both the footer tint and the action row background.
        ViewColorBinder.setRoundedImageViewBorderColor(this.avatarImage, viewModelBorderColor);
        ViewColorBinder.setImageViewFilterColor(this.imageIcon2, viewModelPrimaryColor);
        ViewColorBinder.setImageViewBackgroundTint(this.imageIcon4, viewModelBackgroundColor);
        ViewColorBinder.setImageViewBackgroundTint(this.imageIcon5, viewModelBackgroundColor);
        ViewColorBinder.setImageViewBackgroundTint(this.imageIcon6, viewModelBackgroundColor);
        ViewColorBinder.setImageViewBackgroundTint(this.imageIcon7, viewModelBackgroundColor);
        ViewColorBinder.setImageViewBackgroundTint(this.imageIcon8, viewModelBackgroundColor);
        // Text colors follow a fixed pattern: labels 1, 6 and 7 take the primary text color,
        // labels 2, 4 and 8 the primary color, and labels 3, 5 and 9 the secondary color.
        ViewColorBinder.setTextViewTextColor(this.labelText1, viewModelTextColor);
        ViewColorBinder.setTextViewTextColor(this.labelText2, viewModelPrimaryColor);
        ViewColorBinder.setTextViewTextColor(this.labelText3, viewModelSecondaryColor);
        ViewColorBinder.setTextViewTextColor(this.labelText4, viewModelPrimaryColor);
        ViewColorBinder.setTextViewTextColor(this.labelText5, viewModelSecondaryColor);
        ViewColorBinder.setTextViewTextColor(this.labelText6, viewModelTextColor);
        ViewColorBinder.setTextViewTextColor(this.labelText7, viewModelTextColor);
        ViewColorBinder.setTextViewTextColor(this.labelText8, viewModelPrimaryColor);
        ViewColorBinder.setTextViewTextColor(this.labelText9, viewModelSecondaryColor);
        ViewColorBinder.setLinearLayoutBackgroundTintColor(this.footerLayout, viewModelBackgroundColor);
        ViewColorBinder.setLinearLayoutBackgroundColor(this.actionRow, viewModelBackgroundColor);
    }
    // Runs outside the mask checks, so the included binding gets its pass even when only bit 0x1
    // was set and no color changed.
    executeBindingsOn(toolbarBinding);
  }
}
