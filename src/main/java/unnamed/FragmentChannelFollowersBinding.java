/*
 * Binds the channel followers screen: the table gives five ids slots 1 to 5, and mapBindings
 * returns them with the root in slot 0 for the private constructor to cast into fields. The only
 * variable, the palette, reaches the views through a dirty-bit handshake. setColorPalette sets bit
 * 1 and invalidateAll sets bit 2, and each asks for a rebind. executeBindings consumes the bits
 * under the lock before recoloring the root background and the member count text. The animation,
 * empty state, scroll view and list are exposed for callers and left untouched by the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

/**
 * Binding of fragment_channel_followers (BaseChannelFollowersFragment): the member count, the followers list in
 * its scroll view, a loading animation and the empty state; variable colorPalette.
 */
public class FragmentChannelFollowersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_member_count, 1);
        sViewsWithIds.put(R.id.animation_view_content, 2);
        sViewsWithIds.put(R.id.empty_screen, 3);
        sViewsWithIds.put(R.id.nsv_scroll_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public final LinearLayout rootLayout;
    public final TextView tvMemberCount;
    public final LottieAnimationView animationViewContent;
    public final View emptyScreen;
    public final NestedScrollView nsvScrollView;
    public final RecyclerView recyclerView;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public FragmentChannelFollowersBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five mapped ids. The order in the table decides which cast
        // each view gets below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChannelFollowersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMemberCount = (TextView) bindings[1];
        this.animationViewContent = (LottieAnimationView) bindings[2];
        this.emptyScreen = (View) bindings[3];
        this.nsvScrollView = (NestedScrollView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            // Set under the lock; requestRebind runs outside it.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset before the views are touched, so a palette set during this pass triggers
            // another one.
            mDirtyFlags = 0L;
        }
        // 3 = bit 1 | bit 2, so either a new palette or a full rebind recolors.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            // A null palette leaves both views with their current colors.
            if (palette != null) {
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
                ViewColorBinder.setTextViewTextColor(tvMemberCount, palette.getPrimaryTextColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
