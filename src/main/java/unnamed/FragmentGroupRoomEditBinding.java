/*
 * Binds the room edit form: a root plus name and description fields. It fills them from an FMRoom
 * and colours the root from a palette. Setters raise their own bits, 1 for the palette and 2 for
 * the room, and request a rebind. executeBindings recolours whenever a palette is set. It rewrites
 * the two fields only when the room bit or the full-rebind bit 4 is pending.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.latch.app.R;

/**
 * Binding of fragment_group_room_edit; its views and variables are the ones GroupRoomEditFragment.kt uses.
 */
public class FragmentGroupRoomEditBinding extends ViewDataBinding {

    /**
     * The two edit fields take slots 1 and 2 after the root's slot 0, so the mapped array length
     * is 3.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.editTextGroupDescription, 1);
        viewsWithIds.put(R.id.editTextGroupName, 2);
    }

    public final View rootView;
    public final EditText editTextGroupDescription;
    public final EditText editTextGroupName;
    private ThemeColorPalette colorPalette;
    private FMRoom room;
    // Pending changes: 1 colorPalette, 2 room, 4 full rebind
    private long dirtyFlags = -1L;

    public FragmentGroupRoomEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private FragmentGroupRoomEditBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        editTextGroupDescription = (EditText) views[1];
        editTextGroupName = (EditText) views[2];
        // Removes the layout tag read during mapping, then setRootTag links the root to this
        // binding.
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public FMRoom getRoom() {
        return room;
    }

    /**
     * Only bit 2 is raised, so the fields are reloaded from this room on the next pass.
     */
    public void setRoom(FMRoom room) {
        this.room = room;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    /**
     * Takes a copy of the flags and clears them under the lock. Example: setColorPalette alone
     * gives flags 1, and 1 & 6 is 0, so the background is repainted but the fields keep what the
     * user typed. setRoom gives 2, and 2 & 6 is 2, so both fields are rewritten.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Runs on every pass with a palette, not only when bit 1 is set; Color.parseColor throws
        // on an unreadable colour string.
        if (colorPalette != null) {
            rootView.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()));
        }
        if ((flags & 6L) != 0L) {
            // A null room writes null text into both fields.
            TextViewBindingAdapter.setText(editTextGroupName, room != null ? room.getTitle() : null);
            TextViewBindingAdapter.setText(editTextGroupDescription, room != null ? room.getDescription() : null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both variable bits, so the first pass after construction sets both
            // fields and the background.
            dirtyFlags = 4L;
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
