/*
 * Holds the views of a channel post list screen (a loading animation, an empty-state view, a
 * content container, the list and its pull-to-refresh wrapper) as final fields that a subclass
 * fills once through the protected constructor. The palette variable is stored in mColorPalette by
 * the subclass's setColorPalette and read back by getColorPalette.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of fragment_channel_content_list, a channel's posts (EmptyStateBinding builds it):
 * ChannelFeedFragment sets the variable colorPalette and finds the list, empty state, refresh
 * layout and loading animation by id.
 */
public abstract class FragmentChannelContentListBinding extends ViewDataBinding {
    public final LottieAnimationView animationViewContent;
    public final View emptyScreen;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected ThemeColorPalette mColorPalette;

    protected FragmentChannelContentListBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationViewContent, View emptyScreen, LinearLayout contentLayout,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.animationViewContent = animationViewContent;
        this.emptyScreen = emptyScreen;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public ThemeColorPalette getColorPalette() {
        // Null until a subclass stores a palette.
        return mColorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
