/*
 * Binds an eighteen-view chat screen to its parent binding and colors it from the palette held in
 * the inherited viewModel field. The constructor maps the views, clears the binding tags of the
 * five tagged ones and calls invalidateAll, which sets bit 2 of dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the object lock and, when bit 1 or 2 is set,
 * gives ViewColorBinder the palette's colors for the input container, root layout, toolbar and
 * message input; with no palette every color is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import androidx.databinding.DataBindingComponent;

public class ChatFragmentBinding
  extends BaseChatFragmentBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags;
  public final CoordinatorLayout coordinatorRoot;
  public final RelativeLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.app_bar_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.lyt_loader, 7);
    sViewsWithIds.put(R.id.textView2, 8);
    sViewsWithIds.put(R.id.progress_view, 9);
    sViewsWithIds.put(R.id.iv_add_attachment, 10);
    sViewsWithIds.put(R.id.ll_composer, 11);
    sViewsWithIds.put(R.id.iv_private, 12);
    sViewsWithIds.put(R.id.iv_send, 13);
    sViewsWithIds.put(R.id.ryt_user_blocked, 14);
    sViewsWithIds.put(R.id.ryt_user_deleted, 15);
    sViewsWithIds.put(R.id.image_view_arrow_down, 16);
    sViewsWithIds.put(R.id.attachment_audio_fragment, 17);
  }
  
  public ChatFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Slots 5 to 17 are found by the ids registered above; slots 0 to 4 come from binding tags and
    // hold the coordinator root, toolbar, root layout, input container and message input.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 18, sIncludes, sViewsWithIds));
  }
  
  public ChatFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (AppBarLayout)paramArrayOfObject[5], (FrameLayout)paramArrayOfObject[17], (ImageView)paramArrayOfObject[16], (ImageView)paramArrayOfObject[10], (ImageView)paramArrayOfObject[12], (ImageView)paramArrayOfObject[13], (RelativeLayout)paramArrayOfObject[3], (LinearLayout)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[7], (ColorfulRingProgressView)paramArrayOfObject[9], (RecyclerView)paramArrayOfObject[6], (RelativeLayout)paramArrayOfObject[14], (RelativeLayout)paramArrayOfObject[15], (TextView)paramArrayOfObject[8], (Toolbar)paramArrayOfObject[1], (EditText)paramArrayOfObject[4]);
    this.dirtyFlags = -1L;
    this.inputContainer.setTag(null);
    this.coordinatorRoot = ((CoordinatorLayout)paramArrayOfObject[0]);
    this.coordinatorRoot.setTag(null);
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[2]);
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    this.messageInput.setTag(null);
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
      // Clearing inside the same lock that readers and writers use means a flag set during this
      // pass survives for the next one.
      dirtyFlags = 0L;
    }
    ThemeColorPalette paramViewModel = this.viewModel;
    String str1 = null;
    String str2;
    String str3;
    String str4;
    String str5;
    String str6;
    // Example: right after construction l is 2, so 2 & 3 = 2 and all six colors are read from the
    // palette when one is present.
    if (((l & 0x3) != 0L) && (paramViewModel != null))
    {
      // Hint grey is read twice, once for the input hint and once for the toolbar icons, so both
      // get the same value.
      str6 = paramViewModel.getHintGreyColor();
      str2 = paramViewModel.getPrimaryTextColor();
      str3 = paramViewModel.getSecondaryColor();
      str4 = paramViewModel.getHintGreyColor();
      str1 = paramViewModel.getPrimaryColor();
      str5 = paramViewModel.getPrimaryHeadingColor();
    }
    else
    {
      str2 = null;
      str3 = null;
      str5 = null;
      str4 = null;
      str6 = null;
    }
    if ((l & 0x3) != 0L)
    {
      ViewColorBinder.setRelativeLayoutBackgroundColor(this.inputContainer, str1);
      // The root layout takes the secondary color while the input container and toolbar background
      // take the primary color.
      ViewColorBinder.setRelativeLayoutBackgroundColor(this.rootLayout, str3);
      ViewColorBinder.setToolbarBackgroundColor(this.toolbar, str1);
      ViewColorBinder.setToolbarTitleColor(this.toolbar, str5);
      ViewColorBinder.setToolbarIconColor(this.toolbar, str4);
      ViewColorBinder.setEditTextColor(this.messageInput, str2);
      ViewColorBinder.setEditTextHintColor(this.messageInput, str6);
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
    // No observable fields are tracked, so in this class only invalidateAll sets dirty bits.
    return false;
  }
}
