/*
 * Holds the views of the channel-creation layout and its palette variable. A subclass supplies
 * setColorPalette and decides how mColorPalette reaches those views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_channel_create, the new channel's steps (AppBarLayoutBinding builds it):
 * CreateChannelActivity sets the variable colorPalette and puts each step in the container.
 */
public abstract class ActivityChannelCreateBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    public final View shadowView;

    /**
     * Stays null until a subclass stores a palette, and getColorPalette returns it as it is.
     */
    protected ThemeColorPalette mColorPalette;

    /**
     * The four views are stored as given, in argument order, and a null argument stays null.
     */
    protected ActivityChannelCreateBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, FrameLayout frameLayout, Toolbar toolbar, View shadowView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.shadowView = shadowView;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
