/*
 * Data binding class for a layout whose app bar holds a frame, an image and a toolbar. A subclass
 * implements setViewModel to bind a ThemeColorPalette into the layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FrameToolbarBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ImageView image;

    public final Toolbar toolbar;

    public ThemeColorPalette viewModel;

    public FrameToolbarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, FrameLayout frameLayout, ImageView imageView, Toolbar toolbar) {
        super(obj, view, i);
        this.frame = frameLayout;
        this.image = imageView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ThemeColorPalette viewModel);
}
