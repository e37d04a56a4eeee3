/*
 * Binds the chat background screen's three text rows to a palette and three click listeners. Each
 * setter stores its value and sets one dirty bit through markDirty, which then requests a rebind.
 * executeBindings takes and clears the bits under the lock and runs only the blocks whose masks
 * include a set bit or the full-rebind bit 16. Colors arrive as strings and are parsed here with
 * Color.parseColor rather than through ViewColorBinder.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_chat_background_new: rows for the default backgrounds, an image from the
 * gallery and a reset; variables colorPalette, onBackgroundsClickListener,
 * onPickImageClickListener, onResetClickListener.
 */
public class FragmentChatBackgroundNewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings finds all four views, root included, by their binding tags, so
     * each tag is cleared in the constructor.
     */
    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView tvBackgrounds;
    public final TextView tvPickImage;
    public final TextView tvReset;

    public ThemeColorPalette colorPalette;
    public View.OnClickListener onBackgroundsClickListener;
    public View.OnClickListener onPickImageClickListener;
    public View.OnClickListener onResetClickListener;
    // Pending changes: 1 colorPalette, 2 backgrounds, 4 pick image, 8 reset, 16 full rebind
    public long dirtyFlags = -1L;

    public FragmentChatBackgroundNewBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root and the three rows.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private FragmentChatBackgroundNewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        tvBackgrounds = (TextView) objects[1];
        tvBackgrounds.setTag(null);
        tvPickImage = (TextView) objects[2];
        tvPickImage.setTag(null);
        tvReset = (TextView) objects[3];
        tvReset.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        markDirty(1L);
    }

    public void setOnBackgroundsClickListener(View.OnClickListener listener) {
        this.onBackgroundsClickListener = listener;
        markDirty(2L);
    }

    public void setOnPickImageClickListener(View.OnClickListener listener) {
        this.onPickImageClickListener = listener;
        markDirty(4L);
    }

    public void setOnResetClickListener(View.OnClickListener listener) {
        this.onResetClickListener = listener;
        markDirty(8L);
    }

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
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 17 = 1 | 16. Color.parseColor throws IllegalArgumentException for a string it cannot
        // parse, so a palette with such a color ends executeBindings with that exception.
        if ((flags & 17L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
            // Parsed once and shared by all three rows.
            int text = Color.parseColor(palette.getPrimaryTextColor());
            tvBackgrounds.setTextColor(text);
            tvPickImage.setTextColor(text);
            tvReset.setTextColor(text);
        }
        // Each listener mask is its own bit plus 16. setOnResetClickListener alone leaves the
        // flags at 8, and only 8 & 24 is non-zero, so just the reset row is rebound.
        if ((flags & 18L) != 0L) {
            tvBackgrounds.setOnClickListener(onBackgroundsClickListener);
        }
        if ((flags & 20L) != 0L) {
            tvPickImage.setOnClickListener(onPickImageClickListener);
        }
        if ((flags & 24L) != 0L) {
            tvReset.setOnClickListener(onResetClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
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
