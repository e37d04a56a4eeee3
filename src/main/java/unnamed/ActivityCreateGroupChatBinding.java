/*
 * Binds the create-group screen. The constructor maps the root, toolbar, content animation, app
 * bar, button and view pager, and two palette setters each store a value, set bit 1 and request a
 * rebind. executeBindings clears every pending bit and, whenever colorPalette is set, parses its
 * primary background colour onto the root view.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.l4b.app.general.presentation.NonSwipeableViewPager;
import com.latch.app.R;

/**
 * Binding of activity_create_group_chat; its views and variables are the ones ChannelMemberInviteActivity.java, CreateFMRoomActivity.kt uses.
 */
public class ActivityCreateGroupChatBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root and these ids fill slots 1 to 5, so mapBindings is passed 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.animation_view_content, 2);
        viewsWithIds.put(R.id.app_bar_layout, 3);
        viewsWithIds.put(R.id.fab, 4);
        viewsWithIds.put(R.id.view_pager, 5);
    }

    public final View rootView;
    public final Toolbar toolbar;
    public final LottieAnimationView animationViewContent;
    public final AppBarLayout appBarLayout;
    public final View fab;
    public final NonSwipeableViewPager viewPager;
    private ThemeColorPalette colorPalette;
    private ThemeColorPalette palette;
    private long dirtyFlags = -1L;

    public ActivityCreateGroupChatBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private ActivityCreateGroupChatBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        toolbar = (Toolbar) views[1];
        animationViewContent = (LottieAnimationView) views[2];
        appBarLayout = (AppBarLayout) views[3];
        // The fab slot is held as a plain View, so only View methods are reachable on it without a
        // cast.
        fab = (View) views[4];
        viewPager = (NonSwipeableViewPager) views[5];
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

    public ThemeColorPalette getPalette() {
        return palette;
    }

    public void setPalette(ThemeColorPalette palette) {
        this.palette = palette;
        synchronized (this) {
            // Shares bit 1 with setColorPalette, so the flags cannot tell the two setters apart.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, so any pending change, full or not, leads
            // to the same step.
            dirtyFlags = 0L;
        }
        if (colorPalette != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a null
            // colorPalette leaves the background unchanged.
            rootView.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 2, which executeBindings handles like any other bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings clears the bits.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed local fields, so every change is declined.
        return false;
    }
}
