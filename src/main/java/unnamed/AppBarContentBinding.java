/*
 * Binds an app bar whose frame, image and toolbar take colors from a ThemeColorPalette, while the
 * RelativeLayout root is only tagged and never recolored. The constructor takes its views from the
 * array that mapBindings fills, clears their tags and invalidates, so the first executeBindings
 * applies colors. setViewModel and invalidateAll only mark bits in mDirtyFlags under
 * synchronized(this) and request a rebind; executeBindings consumes those bits.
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

public class AppBarContentBinding extends FrameToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the view model changed and bit 4 means a full invalidate. The initial -1 reports
     * pending bindings until the first pass.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar_layout, 4);
    }

    public AppBarContentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public AppBarContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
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
            // Only bit 4 is set, and it passes the mask 5 in executeBindings, so all five color
            // setters run on the next bind.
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
        String imageFilterColor;
        String iconColor;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The flags are swapped to zero under the lock, so a concurrent setViewModel re-marks
            // bit 1 and is handled by the next pass.
            this.mDirtyFlags = 0L;
        }
        ThemeColorPalette themeColorPalette = this.viewModel;
        // A missing palette with a set bit still reaches the setters below, passing null for every
        // color.
        if (((j & 5L) == 0L || themeColorPalette == null)) {
            primaryColor = null;
            titleColor = null;
            imageFilterColor = null;
            iconColor = null;
        } else {
            primaryColor = themeColorPalette.getPrimaryColor();
            titleColor = themeColorPalette.getPrimaryHeadingColor();
            // The image filter and the toolbar icons both use the palette's hint grey.
            imageFilterColor = themeColorPalette.getHintGreyColor();
            iconColor = themeColorPalette.getHintGreyColor();
        }
        if ((j & 5L) != 0) {
            ViewColorBinder.setFrameLayoutOwnBackgroundColor(this.frame, primaryColor);
            ViewColorBinder.setImageViewFilterColor(this.image, imageFilterColor);
            ViewColorBinder.setToolbarBackgroundColor(this.toolbar, primaryColor);
            ViewColorBinder.setToolbarTitleColor(this.toolbar, titleColor);
            ViewColorBinder.setToolbarIconColor(this.toolbar, iconColor);
        }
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
