/*
 * Connects a five-view app-bar layout to its parent binding and pushes color strings from a
 * ThemeColorPalette into those views through ViewColorBinder. The constructor maps the views,
 * clears their binding tags and calls invalidateAll, while setColorPalette stores the palette;
 * both mark bits in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object lock and, if bit 1 or 2 was set, applies the colors.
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
 * Binding for a layout with an app bar whose colors follow a {@link ThemeColorPalette}.
 */
public class AppBarLayoutBinding
  extends ActivityChannelCreateBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags;
  public final RelativeLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.app_bar_layout, 4);
  }
  
  public AppBarLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings fills five slots: app_bar_layout is located by id into slot 4, and the remaining
    // slots come from the layout's binding tags.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  public AppBarLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (AppBarLayout)paramArrayOfObject[4], (FrameLayout)paramArrayOfObject[3], (Toolbar)paramArrayOfObject[1], (View)paramArrayOfObject[2]);
    // invalidateAll at the end of the constructor replaces this with 2, leaving a single pending
    // pass.
    this.dirtyFlags = -1L;
    this.frameLayout.setTag(null);
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    this.shadowView.setTag(null);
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
      // Flags are copied and cleared together under the lock, so a setColorPalette racing with
      // this pass leaves its bit for the next pass instead of losing it.
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    ThemeColorPalette paramViewModel = this.mColorPalette;
    String str1 = null;
    String str2;
    String str3;
    String str4;
    // Bit 1 is set by setColorPalette and bit 2 by f(). Either one reapplies the colors, and a null
    // palette pushes null to every view.
    if (((l & 0x3) != 0L) && (paramViewModel != null))
    {
      str1 = paramViewModel.getPrimaryColor();
      str2 = paramViewModel.getPrimaryHeadingColor();
      str3 = paramViewModel.getSecondaryColor();
      str4 = paramViewModel.getHintGreyColor();
    }
    else
    {
      str2 = null;
      str3 = null;
      str4 = null;
    }
    // Example: just after construction l is 2 and 2 & 3 = 2, so the colors are applied; a later
    // setColorPalette alone gives l = 1, which also passes.
    if ((l & 0x3) != 0L)
    {
      ViewColorBinder.setFrameLayoutColor(this.frameLayout, str1);
      ViewColorBinder.setRelativeLayoutBackgroundColor(rootLayout, str1);
      ViewColorBinder.setToolbarBackgroundColor(this.toolbar, str1);
      ViewColorBinder.setToolbarTitleColor(this.toolbar, str2);
      ViewColorBinder.setToolbarIconColor(this.toolbar, str4);
      ViewColorBinder.setViewBackgroundColor(this.shadowView, str3);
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
    // No observable fields are tracked, so a field change never marks bits.
    return false;
  }
  
  @Override
  public void setColorPalette(ThemeColorPalette paramThemeColorPalette)
  {
    this.mColorPalette = paramThemeColorPalette;
    synchronized (this)
    {
      // The bit is set before the rebind is requested so the scheduled executeBindings sees it.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
}
