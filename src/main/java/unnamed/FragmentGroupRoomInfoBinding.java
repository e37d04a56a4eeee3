/*
 * Holds the room info screen's views: a fragment container, an icon placeholder, seven panels, a
 * list and an invite row. It keeps a room and a view model as variables. The constructor maps
 * eleven views and queues a binding pass. Both setters raise bit 1 and request a rebind, but
 * executeBindings only clears the pending flags and writes nothing to any view. Callers read the
 * stored room and view model back through the getters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.latch.app.R;

/**
 * Binding of fragment_group_room_info; its views and variables are the ones GroupRoomInfoFragment.kt uses.
 */
public class FragmentGroupRoomInfoBinding extends ViewDataBinding {

    /**
     * Ten ids fill slots 1 to 10 after the root in slot 0, which is why the mapped array length is
     * 11. The panel ids are listed alphabetically, so their slots do not follow their numeric
     * names.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.fragment_container, 1);
        viewsWithIds.put(R.id.iv_user_icon_place_holder, 2);
        viewsWithIds.put(R.id.panel_five, 3);
        viewsWithIds.put(R.id.panel_four, 4);
        viewsWithIds.put(R.id.panel_one, 5);
        viewsWithIds.put(R.id.panel_seven, 6);
        viewsWithIds.put(R.id.panel_three, 7);
        viewsWithIds.put(R.id.panel_two, 8);
        viewsWithIds.put(R.id.recycler_view, 9);
        viewsWithIds.put(R.id.ryt_invite, 10);
    }

    public final View rootView;
    public final FrameLayout fragmentContainer;
    public final ImageView ivUserIconPlaceHolder;
    public final View panelFive;
    public final View panelFour;
    public final View panelOne;
    public final View panelSeven;
    public final View panelThree;
    public final View panelTwo;
    public final RecyclerView recyclerView;
    public final RelativeLayout rytInvite;
    private FMRoom room;
    private Object viewModel;
    private long dirtyFlags = -1L;

    public FragmentGroupRoomInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns an 11-element array. The private constructor casts each slot to its
        // view type, so a layout whose view type differs from the cast fails here with
        // ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewsWithIds));
    }

    private FragmentGroupRoomInfoBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        fragmentContainer = (FrameLayout) views[1];
        ivUserIconPlaceHolder = (ImageView) views[2];
        panelFive = (View) views[3];
        panelFour = (View) views[4];
        panelOne = (View) views[5];
        panelSeven = (View) views[6];
        panelThree = (View) views[7];
        panelTwo = (View) views[8];
        recyclerView = (RecyclerView) views[9];
        rytInvite = (RelativeLayout) views[10];
        // Clears the root's layout tag once mapping has read it; setRootTag then stores this
        // binding on the root.
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public FMRoom getRoom() {
        return room;
    }

    /**
     * Raises bit 1 and requests a rebind; no view is updated from the room in the binding pass.
     */
    public void setRoom(FMRoom room) {
        this.room = room;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public Object getViewModel() {
        return viewModel;
    }

    /**
     * The view model is typed as Object and shares bit 1 with the room.
     */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * Resets the flags to zero so hasPendingBindings turns false; nothing else happens in the
     * pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the full-rebind bit 2, replacing the -1 start value on
            // construction.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has run after the last setter or invalidateAll.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
