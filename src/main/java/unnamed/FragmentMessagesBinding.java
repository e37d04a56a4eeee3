/*
 * Declares the abstract holder shared by the message list screens. It keeps the swipe-to-refresh
 * container, the recycler list, the animation view and the empty-state view found in the inflated
 * layout. Applying the palette is left to a subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of fragment_messages_base, the list screen of the Chats and Channels tabs; variable
 * colorPalette (FragmentMessagesBaseBinding binds it).
 */
public abstract class FragmentMessagesBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final LottieAnimationView animationView;
    public final View emptyScreen;

    public ThemeColorPalette colorPalette;

    /**
     * The views arrive already found. localFieldCount tells the base class how many observable
     * slots the subclass watches.
     */
    protected FragmentMessagesBinding(Object bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView,
            LottieAnimationView animationView, View emptyScreen) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.animationView = animationView;
        this.emptyScreen = emptyScreen;
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);
}
