/*
 * Holds the views of a general channel's screen, handed in by a concrete subclass, along with the
 * colorPalette variable. setColorPalette is left abstract for the subclass. getColorPalette
 * returns mColorPalette, which this class never assigns itself.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of activity_general_channel, a general channel's screen (LottieAnimationBinding builds
 * it): GeneralChannelActivity sets the variable colorPalette and puts the channel's fragment in the
 * container.
 */
public abstract class ActivityGeneralChannelBinding extends ViewDataBinding {
    public final LottieAnimationView animationViewContent;
    public final AppBarLayout appBarLayout;
    public final FloatingActionButton fabAdd;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;

    protected ThemeColorPalette mColorPalette;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observed local
     * fields. The view arguments are stored as given, in this order.
     */
    protected ActivityGeneralChannelBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationViewContent, AppBarLayout appBarLayout, FloatingActionButton fabAdd,
            FrameLayout frameLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.animationViewContent = animationViewContent;
        this.appBarLayout = appBarLayout;
        this.fabAdd = fabAdd;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
