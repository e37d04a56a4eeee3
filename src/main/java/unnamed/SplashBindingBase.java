/*
 * Abstract binding base for a splash layout; the constructor forwards the binding component, root
 * view and local field count to ViewDataBinding, and subclasses supply setViewModel taking a
 * ThemeColorPalette.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBindingBase extends ViewDataBinding {


    public SplashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationBackground, ImageView appNameTop, ImageView logoImage, ImageView logoText,
            RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ThemeColorPalette viewModel);

}
