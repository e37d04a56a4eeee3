/*
 * Holds the main screen's views and paints three of them with the palette's primary background
 * colour. The constructor maps ten views into slots, clears the binding tags of the four tagged
 * ones and marks everything dirty. setThemeSettings then sets bit 1 and asks for a rebind.
 * executeBindings later reads and clears the flags under the lock and applies the colour. While
 * the palette is null, the views keep whatever colour they had.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.latch.app.R;

/**
 * Binding of content_main, MainActivity's screen. Variable themeSettings colours the screen, the
 * app bar and the toolbar with the palette's background colour.
 */
public class ContentMainBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 0 to 3 are the tagged views (root, binding_1..3), slots 4 to 9 are found by id.
        viewsWithIds = new SparseIntArray();
        // Each slot number here must match the cast at the same index in the private constructor,
        // or the cast there fails.
        viewsWithIds.put(R.id.collapsing_toolbar, 4);
        viewsWithIds.put(R.id.text_view_custom_title, 5);
        viewsWithIds.put(R.id.profile_icon, 6);
        viewsWithIds.put(R.id.iv_network_state, 7);
        viewsWithIds.put(R.id.fragment_container, 8);
        viewsWithIds.put(R.id.bottom_navigation, 9);
    }

    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final FloatingActionButton fabCompose;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView textViewCustomTitle;
    public final ImageView profileIcon;
    public final ImageView ivNetworkState;
    public final FrameLayout fragmentContainer;
    public final AHBottomNavigation bottomNavigation;

    public ThemeColorPalette themeSettings;
    // Pending changes: 1 themeSettings, 2 full rebind
    public long dirtyFlags = -1L;

    public ContentMainBinding(DataBindingComponent bindingComponent, View view) {
        // The count 10 sizes the array that mapBindings returns, covering slots 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private ContentMainBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // No observable local fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, view, 0);
        rootLayout = (CoordinatorLayout) objects[0];
        appBarLayout = (AppBarLayout) objects[1];
        toolbar = (Toolbar) objects[2];
        fabCompose = (FloatingActionButton) objects[3];
        collapsingToolbar = (CollapsingToolbarLayout) objects[4];
        textViewCustomTitle = (TextView) objects[5];
        profileIcon = (ImageView) objects[6];
        ivNetworkState = (ImageView) objects[7];
        fragmentContainer = (FrameLayout) objects[8];
        bottomNavigation = (AHBottomNavigation) objects[9];
        // The tags cleared here are the markers mapBindings used to locate the tagged views.
        rootLayout.setTag(null);
        appBarLayout.setTag(null);
        toolbar.setTag(null);
        fabCompose.setTag(null);
        setRootTag(view);
        // Starts with a full rebind pending, so the first pass applies a palette that is set
        // before it runs.
        invalidateAll();
    }

    public void setThemeSettings(ThemeColorPalette themeSettings) {
        this.themeSettings = themeSettings;
        synchronized (this) {
            // OR keeps any full-rebind bit that is already pending.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ThemeColorPalette getThemeSettings() {
        return themeSettings;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs after this
            // point sets its bit again and gets another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = themeSettings;
        // Mask 3 covers bit 1 (palette) and bit 2 (full rebind). After construction and one
        // setThemeSettings call the flags are 2 | 1 = 3, so the colour is applied in a single
        // pass.
        if ((flags & 3L) != 0L && palette != null) {
            // One parsed value feeds all three views. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            int background = Color.parseColor(palette.getBackgroundPrimaryColor());
            rootLayout.setBackgroundColor(background);
            appBarLayout.setBackgroundColor(background);
            toolbar.setBackgroundColor(background);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits instead of adding to them, because bit 2 already
            // stands for every variable.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
