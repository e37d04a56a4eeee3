/*
 * Data binding for a content screen that colors the app bar, container, image, linear layout,
 * coordinator root, title and toolbar from a ThemeColorPalette. mapBindings finds the views once
 * and stores them in an array that the constructors index. setViewModel and invalidateAll set
 * dirty bits in pendingBindings and request a rebind. executeBindings later copies and clears
 * those bits under the same lock and sends the palette's color strings through ViewColorBinder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class ContentBinding extends ViewBindingBase {
    /**
     * Null because this layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Only the animation view and the add button are located by id, at array slots 7 and 8.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final TextView titleView;

    public final CoordinatorLayout coordinatorLayout;

    public ContentBinding(DataBindingComponent bindingComponent, View view) {
        // 9 is the size of the view array, covering slots 0 to 8 read by the other constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes,
                viewsWithIds));
    }

    public ContentBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Slot layout: 0 coordinator root, 1 app bar, 2 toolbar, 3 linear layout, 4 image, 5
        // title, 6 container, 7 animation view, 8 add button.
        super(bindingComponent, view, 0, (LottieAnimationView) objs[7], (AppBarLayout) objs[1], (FloatingActionButton) objs[8], (FrameLayout) objs[6], (ImageView) objs[4], (LinearLayout) objs[3], (Toolbar) objs[2]);
        this.appBar.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) objs[0];
        this.coordinatorLayout.setTag(null);
        this.titleView = (TextView) objs[5];
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings runs the binders even before any
        // view model is set.
        invalidateAll();
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2 straight
     * away.
     */
    public long pendingBindings = -1;

    static {
        includes = null;

        viewsWithIds.put(R.id.animation_view_content, 7);
        viewsWithIds.put(R.id.fab_add, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh and bit 1 a view-model change; executeBindings reacts to
            // either through mask 3.
            pendingBindings = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBindings != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a flag set by another thread during
            // binding starts another pass instead of being lost.
            dirtyFlags = this.pendingBindings;
            this.pendingBindings = 0L;
        }
        ThemeColorPalette viewModel = this.viewModel;
        String primaryColor = null;
        String tintColor = null;
        String titleColor = null;
        String iconColor = null;
        String backgroundColor = null;
        // With a null view model every color stays null, and the binders below are still called
        // with null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            primaryColor = viewModel.getPrimaryColor();
            tintColor = viewModel.getAccentPrimaryColor();
            iconColor = viewModel.getHintGreyColor();
            backgroundColor = viewModel.getBackgroundPrimaryColor();
            titleColor = viewModel.getPrimaryHeadingColor();
        }
        if ((dirtyFlags & 3) != 0) {
            ViewColorBinder.setAppBarLayoutBackgroundColor(this.appBar, backgroundColor);
            ViewColorBinder.setFrameLayoutOwnBackgroundColor(this.container, backgroundColor);
            ViewColorBinder.setImageViewFilterColor(this.imageView, primaryColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.linearLayout, tintColor);
            ViewColorBinder.setViewBackgroundColor(this.coordinatorLayout, backgroundColor);
            ViewColorBinder.setTextViewTextColor(this.titleView, primaryColor);
            ViewColorBinder.setToolbarBackgroundColor(this.toolbar, backgroundColor);
            ViewColorBinder.setToolbarTitleColor(this.toolbar, titleColor);
            ViewColorBinder.setToolbarIconColor(this.toolbar, iconColor);
        }
    }

    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs rather than assigns, so a pending full refresh (bit 2) is kept.
            pendingBindings |= 1L;
        }
        // Notifies observers of the view-model property under binding id 87 before asking for a
        // rebind.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
}
