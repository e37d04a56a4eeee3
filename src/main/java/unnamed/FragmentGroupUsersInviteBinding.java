/*
 * Binds the invite list: a linear root, a RecyclerView and a Lottie animation. The only variable
 * is a colour palette, which sets the root background. The setter raises bit 1 and requests a
 * rebind. executeBindings recolours when bit 1 or the full-rebind bit 2 is pending and a palette
 * is set.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

/**
 * the users to pick as group members and the animation shown while none are listed; variable colorPalette (the background).
 */
public class FragmentGroupUsersInviteBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 and 2 hold the RecyclerView and the animation, and slot 0 the root, giving a mapped
     * array of length 3.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 1);
        viewsWithIds.put(R.id.animation_view_content, 2);
    }

    public final LinearLayout rootLayout;
    public final RecyclerView recycler;
    public final LottieAnimationView animationViewContent;
    public ThemeColorPalette colorPalette;
    // Pending changes: one bit per variable in declaration order, 2 full rebind
    public long dirtyFlags = -1L;

    public FragmentGroupUsersInviteBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private FragmentGroupUsersInviteBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        // Clears the root's layout tag left from mapping before setRootTag links the root to this
        // binding.
        rootLayout.setTag(null);
        recycler = (RecyclerView) objects[1];
        animationViewContent = (LottieAnimationView) objects[2];
        setRootTag(view);
        invalidateAll();
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * Copies the flags and zeroes them under the lock, then tests the copy. Example: after
     * setColorPalette the flags are 1, and 1 & 3 is 1, so the root is painted. After invalidateAll
     * they are 2, and 2 & 3 is 2, so it is painted again. A null palette skips painting either
     * way.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Reads the field once so the null check and the colour lookup see the same palette.
        ThemeColorPalette palette = colorPalette;
        if ((flags & 3L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the highest bit tested in executeBindings, so this value always passes its
            // mask.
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
