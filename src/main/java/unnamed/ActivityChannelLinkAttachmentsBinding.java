/*
 * Declares the abstract binding contract for a shared-links screen: eight view references fixed at
 * construction, plus two variables, palette and empty, kept in protected fields. A concrete
 * subclass passes the views in the constructor's argument order and implements both setters, which
 * are expected to store into mPalette and mEmpty so that the getters return them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_channel_link_attachments, a channel's shared links (AnimatedRefreshBinding
 * builds it): ChannelLinkAttachmentsActivity sets the variables palette and empty (the empty
 * layout shows instead of the list) and fills the list.
 */
public abstract class ActivityChannelLinkAttachmentsBinding extends ViewDataBinding {
    public final LottieAnimationView animationViewContent;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final View emptyScreen;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;

    /**
     * Null until a subclass setter stores a palette; getPalette returns whatever was stored last,
     * unchanged.
     */
    protected ThemeColorPalette mPalette;
    /**
     * A boxed Boolean, so it can hold null as well as true or false, and code that reads getEmpty
     * must allow for null.
     */
    protected Boolean mEmpty;

    /**
     * Arguments are positional: emptyScreen takes any View and emptyLayout a LinearLayout, so a
     * caller that swaps two layouts binds them to the wrong fields with no error.
     */
    protected ActivityChannelLinkAttachmentsBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationViewContent, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
            View emptyScreen, LinearLayout emptyLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.animationViewContent = animationViewContent;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyScreen = emptyScreen;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public ThemeColorPalette getPalette() {
        return mPalette;
    }

    public Boolean getEmpty() {
        return mEmpty;
    }

    public abstract void setPalette(ThemeColorPalette palette);

    public abstract void setEmpty(Boolean empty);
}
