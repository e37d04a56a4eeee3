/*
 * Finds the access step's four controls once and colours their texts from the palette.
 * setColorPalette and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits and, when a palette is present, applies the colours. Which option
 * is chosen, and whether the switch is on, is not bound here.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_channel_create_member_access: the new channel's access step (private or
 * public, what that means, whether every member may post). The palette colours the texts.
 */
public class ChannelCreateMemberAccessBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Ids map to slots 1 to 4 in the order the constructor reads them. The root is slot 0 and
        // needs no id, which gives the count of 5 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.private_radio_button, 1);
        viewsWithIds.put(R.id.public_radio_button, 2);
        viewsWithIds.put(R.id.access_description_text, 3);
        viewsWithIds.put(R.id.allow_all_posts_switch, 4);
    }

    public final LinearLayout rootLayout;
    public final RadioButton privateRadioButton;
    public final RadioButton publicRadioButton;
    public final TextView accessDescriptionText;
    public final Switch allowAllPostsSwitch;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ChannelCreateMemberAccessBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ChannelCreateMemberAccessBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        privateRadioButton = (RadioButton) objects[1];
        publicRadioButton = (RadioButton) objects[2];
        accessDescriptionText = (TextView) objects[3];
        allowAllPostsSwitch = (Switch) objects[4];
        setRootTag(view);
        // Sets the flags to 2, so the first pass counts as full. It colours nothing unless a
        // palette is already set by then.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        // Adds bit 1 without clearing 2, so the flags become 3 before the first pass or 1 after
        // it, and both pass the mask in executeBindings.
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
        ThemeColorPalette palette = mColorPalette;
        // A null palette clears the flags without touching the texts. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if ((flags & 3L) != 0L && palette != null) {
            privateRadioButton.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            publicRadioButton.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            // The description alone uses the tertiary colour, while the two options and the switch
            // share the primary text colour.
            accessDescriptionText.setTextColor(Color.parseColor(palette.getTextTertiaryColor()));
            allowAllPostsSwitch.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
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
        // Returns false because no observable field is registered with the base class.
        return false;
    }
}
