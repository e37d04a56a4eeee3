/*
 * Holds the views of a group edit form: description and name fields, a profile picture and an
 * avatar selector. It colours the root from a theme palette. The constructor maps the five views,
 * then invalidateAll queues a first binding pass. setPalette marks bit 1 and asks for a rebind,
 * and executeBindings later applies the palette.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_group_info_edit; its views and variables are the ones GroupInfoEditFragment.java uses.
 */
public class FragmentGroupInfoEditBinding extends ViewDataBinding {

    /**
     * Slot 0 of the mapped array is the root, so the four ids use slots 1 to 4 and the array
     * length is 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.editTextGroupDescription, 1);
        viewsWithIds.put(R.id.editTextGroupName, 2);
        viewsWithIds.put(R.id.iv_profile_picture, 3);
        viewsWithIds.put(R.id.ryt_avatar_selector, 4);
    }

    public final View rootView;
    public final EditText editTextGroupDescription;
    public final EditText editTextGroupName;
    public final ImageView ivProfilePicture;
    public final View rytAvatarSelector;
    private ThemeColorPalette palette;
    private long dirtyFlags = -1L;

    public FragmentGroupInfoEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private FragmentGroupInfoEditBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        editTextGroupDescription = (EditText) views[1];
        editTextGroupName = (EditText) views[2];
        ivProfilePicture = (ImageView) views[3];
        rytAvatarSelector = (View) views[4];
        // Drops the root's layout tag once it has been read, then tags the root with this binding
        // so it can be looked up from the view.
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getPalette() {
        return palette;
    }

    /**
     * The flag write is synchronized so a rebind clearing the flags at the same moment cannot lose
     * the bit.
     */
    public void setPalette(ThemeColorPalette palette) {
        this.palette = palette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * Resets the flags before binding, so a setter called during this pass leaves a new pending
     * bit. With a palette set, its primary background string goes through Color.parseColor, which
     * throws on an unparseable value.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (palette != null) {
            rootView.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 2 stands for a full rebind and replaces whatever bits were pending.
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
