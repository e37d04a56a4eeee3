/*
 * Holds the legal channel creation form's views: title and description texts, deal and litigation
 * radio buttons, a post-visibility text, name and description fields and a posting switch. A theme
 * palette colours some of them. setColorPalette raises bit 1 and requests a rebind, and the
 * constructor's invalidateAll queues the first pass. executeBindings hands the palette's colour
 * strings to ViewColorBinder when bit 1 or bit 2 is pending and a palette is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_legal_channel_create_description (LegalChannelCreateDescriptionFragment): deal or
 * litigation choice, the channel's name and description, who may post, and the texts explaining the
 * choice; variable colorPalette.
 */
public class FragmentLegalChannelCreateDescriptionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids map to slots 1 to 8, with the root in slot 0; the array length passed to
     * mapBindings is 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.rb_deal, 3);
        sViewsWithIds.put(R.id.rb_litigation, 4);
        sViewsWithIds.put(R.id.tv_post_visibility_description, 5);
        sViewsWithIds.put(R.id.et_channel_name, 6);
        sViewsWithIds.put(R.id.et_channel_description, 7);
        sViewsWithIds.put(R.id.post_switch, 8);
    }

    public final LinearLayout rootLayout;
    public final TextView textTitle;
    public final TextView textDescription;
    public final RadioButton radioDeal;
    public final RadioButton radioLitigation;
    public final TextView textAccessibilityDescription;
    public final EditText editTitle;
    public final EditText editDescription;
    public final Switch switchAllowPosts;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public FragmentLegalChannelCreateDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Each bindings slot follows the order of sViewsWithIds. Changing an id's slot there means
     * changing the matching cast here.
     */
    private FragmentLegalChannelCreateDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared right after it is taken from slot 0; setRootTag later
        // tags it with this binding.
        this.rootLayout.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textDescription = (TextView) bindings[2];
        this.radioDeal = (RadioButton) bindings[3];
        this.radioLitigation = (RadioButton) bindings[4];
        this.textAccessibilityDescription = (TextView) bindings[5];
        this.editTitle = (EditText) bindings[6];
        this.editDescription = (EditText) bindings[7];
        this.switchAllowPosts = (Switch) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    /**
     * Stores the palette, raises bit 1 and requests a rebind; the views change only in the next
     * executeBindings.
     */
    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }


    /**
     * Takes and clears the flags under the lock, then tests the copy against 3, which covers bit 1
     * (palette) and bit 2 (full rebind). Example: flags 2 from construction give 2 & 3 = 2, so a
     * palette already set is applied. A null palette skips every call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                // Passes the root and the background colour; the two texts and the two edit fields
                // get the heading and text colours. The radio buttons, the visibility text and the
                // switch are not passed to ViewColorBinder here.
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
                ViewColorBinder.setTextViewTextColor(textTitle, palette.getPrimaryHeadingColor());
                ViewColorBinder.setTextViewTextColor(textDescription, palette.getPrimaryTextColor());
                ViewColorBinder.setEditTextColor(editTitle, palette.getPrimaryTextColor());
                ViewColorBinder.setEditTextColor(editDescription, palette.getPrimaryTextColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 2, replacing any pending bits and the -1 start value.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock; any nonzero value means a binding pass is still due.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
