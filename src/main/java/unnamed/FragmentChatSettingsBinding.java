/*
 * Fills the chat settings screen from three variables and keeps the preview switch's state in
 * preferences. Each setter stores its value, sets its own bit in dirtyFlags and calls
 * requestRebind. When the framework later runs executeBindings, that method takes and clears the
 * bits under the lock. It then updates only the views whose bit, or the full-rebind bit 8, is set.
 * The switch listener is attached once in the constructor and writes straight to the default
 * SharedPreferences, apart from any binding pass.
 */
package unnamed;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * ChatSettingsBinding for fragment_chat_settings: colours the screen, sets the row listeners, and
 * keeps the preview switch's choice in the preference MessageNotifier reads.
 */
public class FragmentChatSettingsBinding extends ChatSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * viewsWithIds puts switch_show_preview at index 3 of the array mapBindings returns, which has
     * four slots with the root at 0.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.switch_show_preview, 3);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 colorPalette, 2 navigateClickListener, 4 subFragmentClickListener, 8 full rebind
    public long dirtyFlags = -1L;

    public FragmentChatSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private FragmentChatSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The three mapped views go to the superclass in slot order 1, 2, 3, and the lines below
        // reach them again through the inherited fields.
        super(bindingComponent, view, 0, (TextView) objects[1], (View) objects[2], (Switch) objects[3]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        tvChatBackground.setTag(null);
        ivChatBackgroundArrow.setTag(null);
        // Every change of checked state writes the key, including one made by setChecked from
        // code; apply() saves the value asynchronously.
        switchShowPreview.setOnCheckedChangeListener((button, checked) ->
                PreferenceManager.getDefaultSharedPreferences(button.getContext()).edit()
                        .putBoolean("key_notification_chats_show_preview", checked).apply());
        setRootTag(view);
        // invalidateAll replaces the initial -1 with 8, so the first pass applies every variable
        // that has been set by then.
        invalidateAll();
    }

    @Override
    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setNavigateClickListener(View.OnClickListener listener) {
        this.navigateClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setSubFragmentClickListener(View.OnClickListener listener) {
        this.subFragmentClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared together under the lock, so a bit a setter sets on another
        // thread cannot be lost between the read and the clear.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // Example: setColorPalette then setNavigateClickListener leaves flags at 3. 3 & 9 = 1
        // repaints, 3 & 10 = 2 rebinds the row listener, and 3 & 12 = 0 leaves the arrow alone. A
        // null palette skips colouring, and a colour string Color.parseColor cannot parse throws
        // during the pass.
        if ((flags & 9L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
            tvChatBackground.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            switchShowPreview.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
        if ((flags & 10L) != 0L) {
            // A null listener removes any click handler from the row.
            tvChatBackground.setOnClickListener(navigateClickListener);
        }
        if ((flags & 12L) != 0L) {
            ivChatBackgroundArrow.setOnClickListener(subFragmentClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call or invalidateAll until the next executeBindings clears the
            // bits.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
