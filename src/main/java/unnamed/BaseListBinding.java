/*
 * An abstract data-binding base for a user list screen. It holds final references to the
 * empty-state views, the list container and two RecyclerViews, plus two variables: a theme palette
 * and a NetworkUsersViewModel. The getters return the stored fields. The setters are abstract, so
 * each concrete binding decides how a new value is stored and applied.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.viewModel.NetworkUsersViewModel;

/**
 * Binding of fragment_user_list, the workspace's members with its user groups above them
 * (ChannelListBinding builds it): UserListFragment fills both lists and sets the variables
 * viewModel and colorPalette.
 */
public abstract class BaseListBinding extends ViewDataBinding {
    public final View emptyScreen;
    public final ImageView emptyImage;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final RecyclerView rvUserGroups;

    protected ThemeColorPalette mColorPalette;
    /**
     * Both variables start null, and the getters return them unchecked.
     */
    protected NetworkUsersViewModel mViewModel;

    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount, View emptyScreen,
            ImageView emptyImage, LinearLayout listContainer, RecyclerView recyclerView, RecyclerView rvUserGroups) {
        super(bindingComponent, root, localFieldCount);
        this.emptyScreen = emptyScreen;
        this.emptyImage = emptyImage;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.rvUserGroups = rvUserGroups;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public NetworkUsersViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is abstract, like setViewModel, so the base cannot change either variable on its own.
     */
    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    public abstract void setViewModel(NetworkUsersViewModel viewModel);
}
