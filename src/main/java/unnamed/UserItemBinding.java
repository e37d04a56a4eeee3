/*
 * Pushes colors from a ThemeColorPalette onto the views of a user item layout. The constructor
 * maps eleven slots from the root, clears binding tags and calls invalidateAll. setColorPalette
 * stores a palette and marks it dirty, and executeBindings reads its color strings and applies
 * them through ViewColorBinder. With no included layouts and no observed fields, all pending work
 * lives in mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class UserItemBinding extends GroupUserItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes nothing; the four ids below fill slots 7 to 10 of the
    // eleven-slot array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 7);
    sViewsWithIds.put(R.id.rly_text, 8);
    sViewsWithIds.put(R.id.iv_role, 9);
    sViewsWithIds.put(R.id.more_loader, 10);
  }

  public final RelativeLayout rootLayout;

  // bit 0 (0x1L): viewModel, bit 1 (0x2L): rebind everything
  public long mDirtyFlags = -1;

  public UserItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With a field count of 0 this binding watches no observable objects, so onFieldChange reports
    // every change as unhandled.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.imageIcon1.setTag(null);
    this.imageIcon2.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.labelLayout1.setTag(null);
    this.labelLayout2.setTag(null);
    this.labelLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
  @Override
  public void setColorPalette(ThemeColorPalette viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(87);
      super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a setter that runs while views are being
    // updated sets a fresh bit and gets its own later pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ThemeColorPalette viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    boolean viewModelJavaLangObjectNull1 = false;
    // viewModel.getPrimaryColor()
    java.lang.String viewModelPrimaryColor = null;
    // viewModel.getSecondaryColor()
    java.lang.String viewModelSecondaryColor = null;
    // viewModel.getHintGreyColor()
    java.lang.String viewModelIconColor = null;
    // viewModel.getBackgroundPrimaryColor()
    java.lang.String viewModelBackgroundColor = null;

    // Mask 0x3 covers both bits: flags are 0x2 after construction and include 0x1 after
    // setColorPalette, and either case leads to a recompute.
    if ((dirtyFlags & 0x3L) != 0) {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;
        // With no palette, the four strings stay null and those nulls are still passed to every
        // ViewColorBinder call below.
        if (viewModelJavaLangObjectNull1) {
            viewModelPrimaryColor = viewModel.getPrimaryColor();
            viewModelSecondaryColor = viewModel.getSecondaryColor();
            viewModelIconColor = viewModel.getHintGreyColor();
            viewModelBackgroundColor = viewModel.getBackgroundPrimaryColor();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The primary color drives the first icon's filter and the first two label layouts; the
        // avatar filter takes the hint grey color and the third layout the secondary color.
        ViewColorBinder.setImageViewFilterColor(this.imageIcon1, viewModelPrimaryColor);
        ViewColorBinder.setImageViewBackgroundColor(this.imageIcon2, viewModelBackgroundColor);
        ViewColorBinder.setImageViewFilterColor(this.avatarImage, viewModelIconColor);
        ViewColorBinder.setRelativeLayoutBackgroundTint(this.labelLayout1, viewModelPrimaryColor);
        ViewColorBinder.setRelativeLayoutBackgroundTint(this.labelLayout2, viewModelPrimaryColor);
        ViewColorBinder.setRelativeLayoutBackgroundTint(this.labelLayout3, viewModelSecondaryColor);
    }
  }
}
