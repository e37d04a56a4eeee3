/*
 * Binds a layout made of two RelativeLayouts, a header view found by id and one included layout
 * whose binding it owns and drives. The constructor maps the root's views into four slots, clears
 * their tags and calls invalidateAll. Later, field changes from the included binding set a dirty
 * bit, and executeBindings clears the flags and passes the work to that child without touching its
 * own views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class ChannelContentTypeBinding extends BaseViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // There are four slots: 0 and 1 hold the two layouts, 2 holds the header found by id, and 3
    // holds the binding of the layout included inside the view at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        1
        , new String[] {"viewholder_channel_content_type_unknown"}
        , new int[] {3}
        , new int[] {R.layout.viewholder_channel_content_type_unknown});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.channel_header, 2);
  }

  public final RelativeLayout headerLayout;
  public final RelativeLayout contentLayout;

  // bit 0 (0x1L): contentBinding, bit 2 (0x4L): rebind everything
  public long mDirtyFlags = -1;

  public ChannelContentTypeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ChannelContentTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (ContentTypeViewModel) bindings[3]
        );
    this.headerLayout = (android.widget.RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated first, so the scheduled pass that reaches it through
    // executeBindingsOn rebinds it in full.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeContentType(((ContentTypeViewModel) object), fieldId);
    }
    return false;
  }
  @Override
  public void bindViewModel(ThemeColorPalette viewModel) {
  }
  public final boolean onChangeContentType(ContentTypeViewModel contentType, int fieldId) {
      switch (fieldId) {
          // Only field id 0 marks bit 0x1; any other id is reported as unhandled.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(contentBinding);
  }
}
