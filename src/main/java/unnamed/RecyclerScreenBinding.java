/*
 * Binds a list screen's toolbar, root, container and plus icon to a ThemeColorPalette, its only
 * input. setViewModel sets a dirty bit and requests a rebind; executeBindings then reads and
 * clears the bits and pushes the palette's color strings through ViewColorBinder. The constructor
 * maps the 13 views, clears binding tags and marks a full rebind so the first pass colors
 * everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class RecyclerScreenBinding extends ActivityChannelTasksBinding
{

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static
	{
		// Slots 5 through 12 are views found by layout id; slots 0 to 4 come from binding tags,
		// and those are the views tinted below.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.empty_screen, 5);
		viewsWithIds.put(R.id.app_bar_layout, 6);
		viewsWithIds.put(R.id.swipe_refresh_layout, 7);
		viewsWithIds.put(R.id.nsv_scroll_view, 8);
		viewsWithIds.put(R.id.recycler_view, 9);
		viewsWithIds.put(R.id.iv_plus, 10);
		viewsWithIds.put(R.id.fragment_container, 11);
		viewsWithIds.put(R.id.animation_view_content, 12);
	}

	public final RelativeLayout rootLayout;
	// Pending changes: 1 theme, 2 full rebind
	public long dirtyFlags = -1L;

	public RecyclerScreenBinding(DataBindingComponent dataBindingComponent, View view)
	{
		this(dataBindingComponent, view, ViewDataBinding
				.mapBindings(dataBindingComponent, view, 13, includes, viewsWithIds));
	}

	public RecyclerScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects)
	{
		// The 0 means no observable local fields, which is why onFieldChange returns false without
		// checking anything.
		super(dataBindingComponent, view, 0, (LottieAnimationView) objects[12],
				(AppBarLayout) objects[6], (View) objects[5], (FrameLayout) objects[11],
				(ImageView) objects[2], (ImageView) objects[10], (LinearLayout) objects[3],
				(NestedScrollView) objects[8], (RecyclerView) objects[9],
				(RelativeLayout) objects[4], (SwipeRefreshLayout) objects[7],
				(Toolbar) objects[1]);
		imageView.setTag(null);
		container.setTag(null);
		rootLayout = (RelativeLayout) objects[0];
		rootLayout.setTag(null);
		relativeContainer.setTag(null);
		toolbar.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		long j;
		synchronized (this)
		{
			// Copied and zeroed under the lock so a palette set during binding is applied on the
			// next pass.
			j = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ThemeColorPalette themeColorPalette = viewModel;
		// Mask 3 covers the theme bit (1) and the full-rebind bit (2); after invalidateAll, for
		// example, j is 2 and the colors are applied. The root gets the background primary color
		// and relativeContainer the secondary color.
		long j3 = j & 3L;
		String str = null;
		String str2 = null;
		String str3 = null;
		String str4 = null;
		String str5 = null;
		String str6 = null;
		if (j3 != 0L && themeColorPalette != null)
		{
			str2 = themeColorPalette.getSecondaryColor();
			str3 = themeColorPalette.getBackgroundPrimaryColor();
			str4 = themeColorPalette.getAccentSecondaryColor();
			str6 = themeColorPalette.getHintGreyColor();
			str5 = themeColorPalette.getPrimaryColor();
			str = themeColorPalette.getPrimaryHeadingColor();
		}
		if (j3 != 0L)
		{
			ViewColorBinder.setImageViewFilterColor(imageView, str4);
			ViewColorBinder.setRelativeLayoutBackgroundColor(rootLayout, str3);
			ViewColorBinder.setRelativeLayoutBackgroundColor(relativeContainer, str2);
			ViewColorBinder.setToolbarBackgroundColor(toolbar, str5);
			ViewColorBinder.setToolbarTitleColor(toolbar, str);
			ViewColorBinder.setToolbarIconColor(toolbar, str6);
		}
	}

	@Override
	public void setViewModel(ThemeColorPalette themeColorPalette)
	{
		// Stores the palette before setting bit 1 so the scheduled executeBindings reads the new
		// value.
		viewModel = themeColorPalette;
		synchronized (this)
		{
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object obj, int fieldId)
	{
		return false;
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.dirtyFlags != 0L)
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
			// Overwrites the flags with bit 2, which mask 3 in executeBindings treats the same as
			// a theme change.
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}
}
