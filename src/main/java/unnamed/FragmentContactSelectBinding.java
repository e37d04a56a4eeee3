/*
 * Binds the contact picker layout: the root plus five views found by id, and one variable,
 * colorPalette, that paints the root background. setColorPalette stores the palette, sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags without
 * testing them, so every pass repaints the background whenever a palette is set. The lists,
 * animation and separator are only exposed as fields; nothing here fills them.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

/**
 * Binding of fragment_contact_select; its views and variables are the ones ContactSelectFragment.kt, ChannelFollowerSelectFragment.kt, UserSelectFragment.kt uses.
 */
public class FragmentContactSelectBinding extends ViewDataBinding {

    /**
     * Maps each id to its index in the array mapBindings returns; the root takes index 0, so the
     * array needs 6 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.animation_view_content, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.recyclerViewChips, 3);
        viewsWithIds.put(R.id.rv_user_groups, 4);
        viewsWithIds.put(R.id.separator, 5);
    }

    public final View rootView;
    public final LottieAnimationView animationViewContent;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewChips;
    public final RecyclerView rvUserGroups;
    public final ImageView separator;
    private ThemeColorPalette colorPalette;
    private long dirtyFlags = -1L;

    public FragmentContactSelectBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private FragmentContactSelectBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        animationViewContent = (LottieAnimationView) views[1];
        recyclerView = (RecyclerView) views[2];
        recyclerViewChips = (RecyclerView) views[3];
        rvUserGroups = (RecyclerView) views[4];
        separator = (ImageView) views[5];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns the last palette given to setColorPalette, or null before any.
     */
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

    @Override
    protected void executeBindings() {
        // The lock keeps the clear from racing a setter on another thread; the bits themselves are
        // not consulted below.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // With no palette nothing is painted, and a colour string Color.parseColor cannot parse
        // throws here.
        if (colorPalette != null) {
            rootView.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were pending, including the initial -1, with the single
            // full-rebind bit.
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
