/*
 * Data-binding base for a layout with a toolbar, a swipe-to-refresh list and a coordinator layout.
 * The constructor keeps five of the views passed in as final fields and forwards the component,
 * root view and index to ViewDataBinding. A generated subclass implements the two setters that
 * receive the theme palette and the loading flag.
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

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;

    public ThemeColorPalette viewModel;

    public Boolean value;

    public ContentLayoutBinding(Object dataBindingComponent, View container, int index, LottieAnimationView animationView, AppBarLayout barLayout, CoordinatorLayout coordinatorLayout, View list, LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super(dataBindingComponent, container, index);
        this.coordinatorLayout = coordinatorLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ThemeColorPalette themeColorPalette);

    /**
     * Takes a boxed Boolean, so null is a possible value alongside true and false.
     */
    public abstract void setLoading(Boolean bool);
}
