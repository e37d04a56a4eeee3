/*
 * Pushes a view model and a color palette into the channel list layout. The setters and LiveData
 * callbacks only set dirty bits and request a rebind; executeBindings later takes and clears those
 * bits under the lock and applies only the updates they select. The visibility of the list
 * container and of the loading animation follows two boolean LiveData values. The palette colors
 * go to the empty image, the root layout and both recycler views. The constructor ends with
 * invalidateAll, so the first pass applies every group.
 */
package unnamed;

import com.l4b.app.viewModel.NetworkUsersViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MediatorLiveData;

/**
 * Binds the channel list screen. List and loader visibility follow two LiveData booleans of the
 * view model, and colors come from mColorPalette. Dirty bits: 0x1 hasUsers value, 0x2 loadingState
 * value, 0x4 palette, 0x8 view model, 0x10 full rebind.
 */
public class ChannelListBinding extends BaseListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 6 is found by view id. The other views are located through their binding tags,
        // which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.empty_screen, 6);
    }

    /**
     * Starting at -1 (all bits set) makes hasPendingBindings report true before invalidateAll
     * runs. invalidateAll then narrows the value to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView lottieView;

    public ChannelListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 through 6, matching the highest index read from the bindings
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ChannelListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Two observed local fields: id 0 is hasUsers and id 1 is loadingState. These ids must
        // match both the onFieldChange switch and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
                , (View) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[1]

        );
        // views
        this.emptyImage.setTag(null);
        this.listContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lottieView = (LottieAnimationView) bindings[4];
        this.lottieView.setTag(null);
        this.recyclerView.setTag(null);
        this.rvUserGroups.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 is part of every mask tested in
            // executeBindings (0x14, 0x19, 0x1a), so one bit refreshes the colors and both
            // visibilities.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the id given to updateLiveDataRegistration. Any other id returns
                // false and causes no rebind.
                return onChangeIsEmpty((MediatorLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIsLoading((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIsEmpty(MediatorLiveData<Boolean> viewModelHasUsers, int fieldId) {
        // A change is counted only when it is reported with field id 0. Any other id returns false
        // and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsLoading(MediatorLiveData<Boolean> viewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside one lock. A change that arrives while bindings
            // run sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ThemeColorPalette
        ThemeColorPalette emptyState = mColorPalette;
        // NetworkUsersViewModel
        NetworkUsersViewModel viewModel = mViewModel;
        // emptyState.getAccentPrimaryColor()
        String emptyStateIconColor = null;
        // emptyState.getBackgroundPrimaryColor()
        String emptyStateBackgroundColor = null;
        // viewModel.hasUsers.value ? View.VISIBLE : View.GONE
        int viewModelHasUsersViewVISIBLEViewGONE = 0;
        // viewModel.loadingState.value ? View.VISIBLE : View.GONE
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;

        // Palette bit or full rebind. With a null palette both colors stay null, and the binders
        // below receive null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (emptyState != null) {
                emptyStateIconColor = emptyState.getHintGreyColor();
                emptyStateBackgroundColor = emptyState.getBackgroundPrimaryColor();
            }
        }
        // 0x1b covers hasUsers, loadingState, view model and full rebind. For example, a
        // loadingState change alone (0x2) fails the 0x19 test below, so only the loader branch
        // runs.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.hasUsers
                LiveData viewModelHasUsers = null;
                if (viewModel != null) {
                    viewModelHasUsers = viewModel.getHasUsers();
                }
                // Moves this binding's observer to the current view model's LiveData, or drops it
                // when the view model is null, so later value changes come back through
                // onFieldChange id 0.
                this.updateLiveDataRegistration(0, viewModelHasUsers);

                // read viewModel.hasUsers.value
                boolean viewModelHasUsersValue = ViewDataBinding.safeUnbox(
                        viewModelHasUsers != null ? (Boolean) viewModelHasUsers.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= viewModelHasUsersValue ? 64L : 32L;
                }
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value hides the container: 0 is View.VISIBLE and 8 is View.GONE.
                viewModelHasUsersViewVISIBLEViewGONE = viewModelHasUsersValue ? (0) : (8);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.loadingState
                LiveData viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                this.updateLiveDataRegistration(1, viewModelLoadingState);

                // read viewModel.loadingState.value
                boolean viewModelLoadingStateValue = ViewDataBinding.safeUnbox(
                        viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelLoadingStateValue ? 256L : 128L;
                }
                viewModelLoadingStateViewVISIBLEViewGONE = viewModelLoadingStateValue ? (0) : (8);
            }
        }
        // The image takes the background color as its background and the icon color as its filter color.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewColorBinder.setViewBackgroundColor(this.emptyImage, emptyStateBackgroundColor);
            ViewColorBinder.setViewFilterColor(this.emptyImage, emptyStateIconColor);
            // The root layout and both lists all share the palette's background color.
            ViewColorBinder.setConstraintLayoutBackgroundColor(this.rootLayout, emptyStateBackgroundColor);
            ViewColorBinder.setRecyclerViewBackgroundColor(this.recyclerView, emptyStateBackgroundColor);
            ViewColorBinder.setRecyclerViewBackgroundColor(this.rvUserGroups, emptyStateBackgroundColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.listContainer.setVisibility((viewModelHasUsersViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lottieView.setVisibility((viewModelLoadingStateViewVISIBLEViewGONE));
        }
    }

    @Override
    public void setColorPalette(ThemeColorPalette emptyState) {
        this.mColorPalette = emptyState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of this binding. The rebind request then lets
        // executeBindings apply bit 0x4 on its next pass.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NetworkUsersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
