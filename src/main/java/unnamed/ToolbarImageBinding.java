/*
 * Data binding class for a layout whose app bar holds a frame, an image and a toolbar. A subclass
 * implements setItem and setViewModel, binding a ContentCreateViewModel as the item and a
 * ThemeColorPalette for colours.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarImageBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ImageView image;

    public final Toolbar toolbar;

    public ThemeColorPalette viewModel;

    public ToolbarImageBinding(Object obj, View view, int i, AppBarLayout appBarLayout, FrameLayout frameLayout, ImageView imageView, Toolbar toolbar) {
        super(obj, view, i);
        this.frame = frameLayout;
        this.image = imageView;
        this.toolbar = toolbar;
    }

    public abstract void setItem(ContentCreateViewModel viewModel);

    public abstract void setViewModel(ThemeColorPalette viewModel);
}
