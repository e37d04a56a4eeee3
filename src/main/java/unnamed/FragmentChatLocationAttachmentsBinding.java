/*
 * Holds the location attachments screen's views (month label, loading animation, empty state, list
 * and refresh layout) and gives the root the palette's primary background. setColorPalette and
 * setIsEmpty each store their value, set bit 1 and request a rebind, while invalidateAll sets bit
 * 2. executeBindings zeroes the flags without checking them and recolors the root whenever a
 * palette is set. Any rebind, whatever its cause, therefore does the same single step.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

/**
 * Binding of fragment_chat_location_attachments; its views and variables are the ones LocationAttachmentsFragment.kt uses.
 */
public class FragmentChatLocationAttachmentsBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_month, 1);
        viewsWithIds.put(R.id.animation_view_content, 2);
        viewsWithIds.put(R.id.lyt_empty_screen, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.swipe_refresh_layout, 5);
    }

    public final View rootView;
    public final TextView tvMonth;
    public final LottieAnimationView animationViewContent;
    public final View lytEmptyScreen;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private ThemeColorPalette colorPalette;
    private Boolean isEmpty;
    private long dirtyFlags = -1L;

    public FragmentChatLocationAttachmentsBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root first, then the five ids in table order. The null includes argument
        // means no included layouts are bound.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private FragmentChatLocationAttachmentsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        tvMonth = (TextView) views[1];
        animationViewContent = (LottieAnimationView) views[2];
        lytEmptyScreen = (View) views[3];
        recyclerView = (RecyclerView) views[4];
        swipeRefreshLayout = (SwipeRefreshLayout) views[5];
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

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
        synchronized (this) {
            // Same bit as the palette; the pass it requests is the same root recolor.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared unread, so the recolor below runs on every pass regardless of the bit.
            dirtyFlags = 0L;
        }
        if (colorPalette != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. With
            // no palette the root background stays as it is.
            rootView.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1, so hasPendingBindings stays true until the first pass.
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
