/*
 * Binds the single-post layout. The constructor maps seven views, passes six of them to
 * ActivityChannelContentDetailBindingBase and keeps the root itself. setThemeColorPalette stores a
 * palette and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock, then paints the toolbar from the palette.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;

/**
 * ActivityChannelContentDetailBindingBase for activity_channel_content_detail: one post opened on its own. The
 * activity puts the post's view in the table and shows the progress row while it loads; the
 * palette colours the toolbar.
 */
public class ActivityChannelContentDetailBinding extends ActivityChannelContentDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are not looked up by id here. These are the three views, besides the root,
        // whose tags the constructor clears.
        viewsWithIds.put(R.id.ryt_progress_bar, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.table, 6);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 themeColorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ActivityChannelContentDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots, indexes 0 to 6, cover the highest index the private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private ActivityChannelContentDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order differs from argument order: slot 4 is the progress row and slot 6 the table,
        // matching viewsWithIds, while slot 5 goes last as the toolbar.
        super(bindingComponent, view, 0, (LottieAnimationView) objects[1], (AppBarLayout) objects[2], (ImageView) objects[3], (RelativeLayout) objects[4], (TableLayout) objects[6], (Toolbar) objects[5]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        ((View) objects[1]).setTag(null);
        ((View) objects[2]).setTag(null);
        ((View) objects[3]).setTag(null);
        setRootTag(view);
        // This replaces the -1 start with 2, so the first pass runs as a full rebind. No palette
        // is set yet at that point, so the toolbar is left unchanged.
        invalidateAll();
    }

    @Override
    public void setThemeColorPalette(ThemeColorPalette themeColorPalette) {
        this.themeColorPalette = themeColorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = themeColorPalette;
        // With a null palette the toolbar keeps its current colours. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, so both palette values must be
        // colour strings.
        if ((flags & 3L) != 0L && palette != null) {
            toolbar.setBackgroundColor(Color.parseColor(palette.getPrimaryColor()));
            toolbar.setTitleTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
