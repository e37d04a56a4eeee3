/*
 * Data binding class for a list screen: a coordinator layout with a toolbar, a swipe-to-refresh
 * layout with a RecyclerView, and a container layout. A subclass implements setLoading and
 * setViewModel to push a loading flag and a ThemeColorPalette into the layout's bindings.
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

public abstract class ListScreenBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final LinearLayout container;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout refresher;

    public final Toolbar toolbar;

    /**
     * Boxed Boolean, so it stays null until a value is stored.
     */
    public Boolean loading;

    public ThemeColorPalette viewModel;

    public ListScreenBinding(final Object obj, final View view, final int i, final LottieAnimationView lottieAnimationView, final AppBarLayout appBarLayout, final CoordinatorLayout coordinatorLayout, final View view2, final LinearLayout linearLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout, final Toolbar toolbar) {
        super(obj, view, i);
        this.coordinator = coordinatorLayout;
        this.container = linearLayout;
        this.recycler = recyclerView;
        this.refresher = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(final Boolean loading);

    public abstract void setViewModel(final ThemeColorPalette viewModel);
}
