/*
 * Binds a list screen layout to a ThemeColorPalette, and the only thing it sets is the tint of
 * contentLayout's background. mapBindings fills a 6-slot array: slots 3 to 5 come from the ids in
 * sViewsWithIds, and slots 0 to 2 hold the other views, with slot 0 as the FrameLayout root. Bit
 * 0x1 marks a new palette and 0x2 a full rebind. executeBindings takes and clears both bits under
 * the lock and, if either was set, applies the palette's primary background color.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

public class EmptyStateBinding extends FragmentChannelContentListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_screen, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.animation_view_content, 5);
    }

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll before any binding runs.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout mRootContainer;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[5]
                , (View) bindings[3]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[4]
        );
        this.recyclerView.setTag(null);
        this.mRootContainer = (FrameLayout) bindings[0];
        this.mRootContainer.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColorPalette viewModelTheme = mColorPalette;
        String backgroundColor = null;
        // view model changed or full rebind requested
        if ((dirtyFlags & 3) != 0) {
            if (viewModelTheme != null) {
                backgroundColor = viewModelTheme.getBackgroundPrimaryColor();
            }
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.contentLayout, backgroundColor);
        }
    }

    @Override
    public void setColorPalette(ThemeColorPalette viewModel) {
        this.mColorPalette = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 87, the same id that ChatDetailsBinding.setViewModel and
        // RoomDetailsBinding.setViewModel notify.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Assigning 0x2 drops a pending 0x1, which loses nothing because mask 3 covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
