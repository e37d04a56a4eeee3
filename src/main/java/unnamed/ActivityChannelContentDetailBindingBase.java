/*
 * Abstract data-binding base for a channel content detail layout. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding and keeps only the image
 * view and toolbar. The theme palette sits in a public field that subclasses set through
 * setThemeColorPalette.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityChannelContentDetailBindingBase extends ViewDataBinding {

    public ThemeColorPalette themeColorPalette;

    public final ImageView imageView;
    public final Toolbar toolbar;

    public abstract void setThemeColorPalette(ThemeColorPalette themeColorPaletteArg);

    public ActivityChannelContentDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView progMinView, AppBarLayout appBarLayout, ImageView imageView, RelativeLayout relativeLayout, TableLayout tableLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
