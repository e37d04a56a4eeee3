/*
 * Binds a six-view layout to its parent binding and colors the container, root and toolbar from a
 * ThemeColorPalette. setColorPalette stores the palette and sets bit 1, invalidateAll sets bit 2,
 * and each requests a rebind; executeBindings takes and clears the bits under the object lock and,
 * if either is set, passes the palette's colors to ViewColorBinder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with an app bar, an animation view and an add button.
 */
public class LottieAnimationBinding
  extends ActivityGeneralChannelBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags;
  public final CoordinatorLayout coordinatorRoot;
  
  static
  {
    sViewsWithIds.put(R.id.app_bar_layout, 3);
    sViewsWithIds.put(R.id.animation_view_content, 4);
    sViewsWithIds.put(R.id.fab_add, 5);
  }
  
  public LottieAnimationBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Slots 3 to 5, the app bar, animation view and add button, are found by id; slots 0 to 2 come
    // from binding tags.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  public LottieAnimationBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (LottieAnimationView)paramArrayOfObject[4], (AppBarLayout)paramArrayOfObject[3], (FloatingActionButton)paramArrayOfObject[5], (FrameLayout)paramArrayOfObject[2], (Toolbar)paramArrayOfObject[1]);
    // invalidateAll at the end of the constructor replaces this with 2, leaving one pending pass.
    this.dirtyFlags = -1L;
    this.frameLayout.setTag(null);
    this.coordinatorRoot = ((CoordinatorLayout)paramArrayOfObject[0]);
    this.coordinatorRoot.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  // Applies the palette colors to the bound views.
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = dirtyFlags;
      // Flags are cleared under the same lock that setColorPalette and invalidateAll use, so a bit
      // set during this pass is kept for the next.
      dirtyFlags = 0L;
    }
    ThemeColorPalette paramViewModel = this.mColorPalette;
    String str1 = null;
    String str2;
    String str3;
    // Bit 1 comes from setColorPalette and bit 2 from f(). With a null palette all colors are null
    // and still applied.
    if (((3L & l) != 0L) && (paramViewModel != null))
    {
      str1 = paramViewModel.getPrimaryColor();
      str2 = paramViewModel.getPrimaryHeadingColor();
      str3 = paramViewModel.getHintGreyColor();
    }
    else
    {
      str2 = null;
      str3 = null;
    }
    // Example: a setColorPalette after a finished pass gives l = 1, and 3 & 1 = 1, so all five
    // setters run again.
    if ((3L & l) != 0L)
    {
      ViewColorBinder.setFrameLayoutColor(this.frameLayout, str1);
      // The root, container and toolbar backgrounds all share the primary color; only the title
      // and icon colors differ.
      ViewColorBinder.setViewBackgroundColor(coordinatorRoot, str1);
      ViewColorBinder.setToolbarBackgroundColor(this.toolbar, str1);
      ViewColorBinder.setToolbarTitleColor(this.toolbar, str2);
      ViewColorBinder.setToolbarIconColor(this.toolbar, str3);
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
    // Returning false means no field change ever marks this binding dirty.
    return false;
  }
  
  @Override
  public void setColorPalette(ThemeColorPalette paramThemeColorPalette)
  {
    this.mColorPalette = paramThemeColorPalette;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
}
