/*
 * Declares an abstract binding whose constructor takes the three ViewDataBinding arguments plus
 * fifteen views. It exposes a public viewModel field whose setter each subclass must implement.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for a screen layout; only four of the constructor's views are kept as fields.
 */
public abstract class ActivityChannelTasksBinding extends ViewDataBinding {

    /**
     * Filled from the constructor argument imageView, not from placeHolderImageView. The two sit
     * side by side in a positional list, so swapping them at a call site binds the wrong view
     * without any error.
     */
    public final ImageView imageView;

    public final LinearLayout container;

    public final RelativeLayout relativeContainer;

    /**
     * Taken from the last constructor argument.
     */
    public final Toolbar toolbar;
    
    /**
     * Public and never assigned in this class; it holds a value only if a subclass's setViewModel
     * stores one there.
     */
    public ThemeColorPalette viewModel;

    /**
     * Only imageView, container, relativeContainer and toolbar are kept. The first three arguments
     * go unchanged to ViewDataBinding.
     */
    public ActivityChannelTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView loadingAnimationView, AppBarLayout appBar, View refreshDescription, FrameLayout loadingLayout, ImageView imageView, ImageView placeHolderImageView, LinearLayout container, NestedScrollView filterLayout, RecyclerView screenRecyclerView, RelativeLayout relativeContainer,
            SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.relativeContainer = relativeContainer;
        this.toolbar = toolbar;
    }
    
    public abstract void setViewModel(ThemeColorPalette viewModel);
}
