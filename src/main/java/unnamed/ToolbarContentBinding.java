/*
 * Data-binding base for a layout with a toolbar, a frame layout and an image view, which the
 * constructor keeps as final fields. The component, root view and index go to ViewDataBinding. A
 * generated subclass implements setViewModel, which receives the theme palette.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final Toolbar toolbar;

    public ThemeColorPalette viewModel;

    public ToolbarContentBinding(Object dataBindingComponent, View container, int index, AppBarLayout appBarLayout, FrameLayout frameLayout, ImageView imageView, Toolbar toolbar) {
        super(dataBindingComponent, container, index);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ThemeColorPalette themeColorPalette);
}
