package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_workspace_view (ToolbarLayoutBinding builds it): the toolbar in its app bar,
 * the shadow under it and the container WorkspaceViewActivity puts its fragment in. No variables.
 */
public abstract class BaseToolbarLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout fragmentContainer;
    public final Toolbar toolbar;
    public final View vShadow;

    protected BaseToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, FrameLayout fragmentContainer, Toolbar toolbar, View vShadow) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.vShadow = vShadow;
    }
}
