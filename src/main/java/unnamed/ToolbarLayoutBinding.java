/*
 * Connects a five-view toolbar shell to its parent binding without binding any data. The
 * constructor maps the views and calls invalidateAll, which sets a dirty bit and requests a
 * rebind; executeBindings only clears that bit, so hasPendingBindings reports true just until the
 * first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

/**
 * A shell layout with a toolbar and an AppBarLayout around a fragment container.
 *
 * Unlike [AppBarLayoutBinding] it binds no theme colors.
 */
public class ToolbarLayoutBinding
  extends BaseToolbarLayoutBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags;
  public final RelativeLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.v_shadow, 3);
    sViewsWithIds.put(R.id.fragment_container, 4);
  }
  
  public ToolbarLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Slots 1 to 4 are found by the ids registered above; only slot 0, the root layout, comes from
    // a binding tag, which is cleared below.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  public ToolbarLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (AppBarLayout)paramArrayOfObject[1], (FrameLayout)paramArrayOfObject[4], (Toolbar)paramArrayOfObject[2], (View)paramArrayOfObject[3]);
    this.dirtyFlags = -1L;
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so clearing the flags is the whole pass; leaving them set would keep
      // hasPendingBindings true.
      dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L)
      {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No fields are observed, so a field change never requests a rebind.
    return false;
  }
}
