/*
 * Data binding for a screen built from a nine-slot view array. On each pass it colours the
 * coordinator, the list and the toolbar from a ThemeColorPalette, and it swaps the visibility of
 * the empty layout and a linear layout from a Boolean. The two setters store their value, set a
 * dirty bit and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views whose inputs changed. The constructor ends with
 * invalidateAll, so the first pass applies both groups.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a screen with a toolbar, a list, an empty screen and an animation. empty swaps the
 * linear and empty layouts, and palette colours the background and toolbar.
 */
public class AnimatedRefreshBinding extends ActivityChannelLinkAttachmentsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 8 of the array that mapBindings fills. Slots 0 to 4 have no
     * entry here; the constructor clears the tags of those views once they are mapped.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout linearLayout;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.empty_screen, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.animation_view_content, 8);
    }

    public AnimatedRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8, the highest being the index given to the animation view
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AnimatedRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (LottieAnimationView) objects[8], (AppBarLayout) objects[6], (CoordinatorLayout) objects[0], (View) objects[5], (LinearLayout) objects[4], (RecyclerView) objects[3], (SwipeRefreshLayout) objects[7], (Toolbar) objects[1]);
        // Every bit is set first, and then invalidateAll narrows the flags to 4.
        this.mDirtyFlags = -1;
        this.coordinatorLayout.setTag((Object) null);
        this.emptyLayout.setTag((Object) null);
        LinearLayout layout = (LinearLayout) objects[2];
        this.linearLayout = layout;
        layout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the all-inputs bit. Both 4 & 5 and 4 & 6 are non-zero, so the next pass applies
            // visibility and colours even if neither setter has been called.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the palette or the Boolean never
        // trigger a rebind; only the two setters do.
        return false;
    }

    @Override
    public void setEmpty(Boolean visible) {
        // A null value is read as false by safeUnbox in executeBindings, which shows the linear
        // layout and hides the empty one.
        this.mEmpty = visible;
        synchronized (this) {
            // Bit 1 marks empty and bit 2 marks palette. a() tests 5 = 1|4 and 6 = 2|4.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        // Several setter calls before a pass leave their bits ORed together, so one
        // executeBindings applies them all.
        super.requestRebind();
    }

    @Override
    public void setPalette(ThemeColorPalette colorPalette) {
        this.mPalette = colorPalette;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int linearLayoutVisibility;
        int emptyLayoutVisibility;
        long branchFlags;
        long flags;
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visible = this.mEmpty;
        ThemeColorPalette colorPalette = this.mPalette;
        String colorBackground = null;
        int i = 0;
        // Runs for bit 1 or bit 4. For example, flags of 2 from setPalette alone give 2 & 5 = 0,
        // so visibility is left untouched.
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                if (safeUnbox(visible)) {
                    flags = dirtyFlags | 16;
                    branchFlags = 64;
                } else {
                    flags = dirtyFlags | 8;
                    branchFlags = 32;
                }
                dirtyFlags = flags | branchFlags;
            }
            // The two layouts always get opposite values, 8 (GONE) and 0 (VISIBLE). When
            // safeUnbox(visible) holds, the linear layout is hidden and the empty layout shown.
            linearLayoutVisibility = safeUnbox(visible) ? 8 : 0;
            if (!safeUnbox(visible)) {
                i = 8;
            }
            emptyLayoutVisibility = i;
        } else {
            // These defaults are never applied, because the setVisibility block below uses the
            // same test against 5.
            emptyLayoutVisibility = 0;
            linearLayoutVisibility = 0;
        }
        String toolbarIconColor = null;
        String toolbarTitleColor = null;
        String toolbarColor = null;
        // With a null palette every colour stays null, but the block below still runs and passes
        // null to each ViewColorBinder call.
        if ((6 & dirtyFlags) != 0 && colorPalette != null) {
            colorBackground = colorPalette.getBackgroundPrimaryColor();
            // The toolbar icons and title both take the primary heading colour, while the
            // coordinator and the list share the primary background colour.
            toolbarIconColor = colorPalette.getPrimaryHeadingColor();
            toolbarColor = colorPalette.getPrimaryColor();
            toolbarTitleColor = colorPalette.getPrimaryHeadingColor();
        }
        if ((6 & dirtyFlags) != 0) {
            ViewColorBinder.setBackgroundColor(this.coordinatorLayout, colorBackground);
            ViewColorBinder.setBackgroundColor(this.recyclerView, colorBackground);
            ViewColorBinder.setBackgroundColor(this.toolbar, toolbarColor);
            ViewColorBinder.setToolbarTitleColor(this.toolbar, toolbarTitleColor);
            ViewColorBinder.setToolbarIconColor(this.toolbar, toolbarIconColor);
        }
        if ((dirtyFlags & 5) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.linearLayout.setVisibility(linearLayoutVisibility);
        }
    }
}
