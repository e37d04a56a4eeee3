/*
 * Paints an app-bar layout (a RelativeLayout root, an app bar, a frame, an image and a toolbar)
 * with colors from a ThemeColorPalette. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and pushes
 * the palette colors through ViewColorBinder. mDirtyFlags is shared by these calls and is touched
 * only inside synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class AppBarBinding extends ToolbarImageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a new view model and bit 4 a full invalidate. Starting at -1 (all bits set)
     * keeps hasPendingBindings true until the first bind runs.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar_layout, 4);
    }

    public AppBarBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns five slots: the root in 0, the app bar in 4 taken from
        // sViewsWithIds, and the views the next constructor casts from slots 1 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public AppBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[4], (FrameLayout) objArr[3], (ImageView) objArr[2], (Toolbar) objArr[1]);
        this.frame.setTag(null);
        this.image.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mRoot = relativeLayout;
        relativeLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 falls inside the mask 5 tested by executeBindings, so a full invalidate
            // repaints every view even without a view model change.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    // Applies the palette's colors to the bound views.
    @Override
    public void executeBindings() {
        String primaryColor;
        String titleColor;
        String rootColor;
        String imageFilterColor;
        String iconColor;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing under one lock means a setViewModel that arrives during the
            // bind sets its bit again and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ThemeColorPalette themeColorPalette = this.viewModel;
        // With no relevant bit or no palette, every color stays null. For example, after
        // invalidateAll with no view model (j = 4), the views are still updated, with null colors.
        if (((j & 5L) == 0L || themeColorPalette == null)) {
            primaryColor = null;
            titleColor = null;
            rootColor = null;
            imageFilterColor = null;
            iconColor = null;
        } else {
            primaryColor = themeColorPalette.getPrimaryColor();
            titleColor = themeColorPalette.getPrimaryHeadingColor();
            rootColor = themeColorPalette.getBackgroundPrimaryColor();
            imageFilterColor = themeColorPalette.getHintGreyColor();
            iconColor = themeColorPalette.getHintGreyColor();
        }
        if ((j & 5L) != 0) {
            ViewColorBinder.setFrameLayoutOwnBackgroundColor(this.frame, primaryColor);
            ViewColorBinder.setImageViewFilterColor(this.image, imageFilterColor);
            ViewColorBinder.setRelativeLayoutBackgroundColor(this.mRoot, rootColor);
            ViewColorBinder.setToolbarBackgroundColor(this.toolbar, primaryColor);
            ViewColorBinder.setToolbarTitleColor(this.toolbar, titleColor);
            ViewColorBinder.setToolbarIconColor(this.toolbar, iconColor);
        }
    }

    @Override
    public void setItem(ContentCreateViewModel item) {
    }

    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
}
