/*
 * Connects the theme-selection layout's root and three preview images to a colour palette and
 * three click listeners. It keeps a bit mask of pending changes so that each rebind touches only
 * what changed. A setter stores its variable, ORs its bit into dirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears the mask in one locked step, then
 * applies each group whose own bit or the full-rebind bit 16 is set. The palette's background
 * colour is a string parsed with Color.parseColor, so it must be in a form that method accepts.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * Binding of fragment_theme_selection: the previews of the light, blue and dark themes, each
 * choosing its theme when tapped; variables colorPalette, theme1ClickListener,
 * theme2ClickListener, theme3ClickListener.
 */
public class FragmentThemeSelectionBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each preview image's id to its slot, 1 to 3, in the array mapBindings fills; the
     * constructor reads the root from slot 0.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_theme_1, 1);
        viewsWithIds.put(R.id.iv_theme_2, 2);
        viewsWithIds.put(R.id.iv_theme_3, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView ivTheme1;
    public final ImageView ivTheme2;
    public final ImageView ivTheme3;

    public ThemeColorPalette colorPalette;
    public View.OnClickListener theme1ClickListener;
    public View.OnClickListener theme2ClickListener;
    public View.OnClickListener theme3ClickListener;
    // Pending changes: 1 colorPalette, 2/4/8 the three listeners, 16 full rebind
    public long dirtyFlags = -1L;

    public FragmentThemeSelectionBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the size of that array: the root plus the three images.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private FragmentThemeSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 tells the base class this binding observes no fields, which matches onFieldChange
        // ignoring every change.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        ivTheme1 = (ImageView) objects[1];
        ivTheme2 = (ImageView) objects[2];
        ivTheme3 = (ImageView) objects[3];
        setRootTag(view);
        // Replaces the initial -1 mask with 16, so the first executeBindings sets the background
        // and all three listeners.
        invalidateAll();
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        markDirty(1L);
    }

    public void setTheme1ClickListener(View.OnClickListener listener) {
        this.theme1ClickListener = listener;
        markDirty(2L);
    }

    public void setTheme2ClickListener(View.OnClickListener listener) {
        this.theme2ClickListener = listener;
        markDirty(4L);
    }

    public void setTheme3ClickListener(View.OnClickListener listener) {
        this.theme3ClickListener = listener;
        markDirty(8L);
    }

    /**
     * The OR keeps bits from earlier setters, so several changes before one rebind are applied
     * together; the lock is the same one executeBindings takes on the mask.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter that runs just after sets a fresh
            // bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 17 is 16|1, so the background is set on a full rebind or a palette change; while the
        // palette is null it is skipped and the old colour stays.
        if ((flags & 17L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
        }
        // 18 is 16|2, 20 is 16|4 and 24 is 16|8, so each image gets its listener when that
        // listener changes or on a full rebind; a null listener is handed to setOnClickListener as
        // is.
        if ((flags & 18L) != 0L) {
            ivTheme1.setOnClickListener(theme1ClickListener);
        }
        if ((flags & 20L) != 0L) {
            ivTheme2.setOnClickListener(theme2ClickListener);
        }
        if ((flags & 24L) != 0L) {
            ivTheme3.setOnClickListener(theme3ClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 16 alone makes every group in executeBindings run.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is handled.
        return false;
    }
}
