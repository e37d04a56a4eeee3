/*
 * Base for a data-binding class. The constructor passes the binding component, root view and local
 * field count to ViewDataBinding and keeps five of the given views as final fields. Subclasses
 * implement setViewModel, which receives a ThemeColorPalette.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ViewBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final Toolbar toolbar;
    /**
     * Nothing in this class writes this field, so it stays null unless a subclass assigns it.
     */
    public ThemeColorPalette viewModel;

    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, AppBarLayout appBar, FloatingActionButton floatingActionButton, FrameLayout container, ImageView imageView, LinearLayout linearLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ThemeColorPalette themeColorPalette);

}
