/*
 * Connects the notifications screen to ProfileNotificationsViewModel: the binding observes the
 * model's workspace notifications LiveData in local field slot 0 and hands each non-null list to
 * the RecyclerView through bindAdapterItem. Every setter stores its value and sets one dirty bit
 * through markDirty. executeBindings clears the bits under the lock and reruns only the blocks
 * whose masks they hit. A LiveData change arrives through onFieldChange, which sets the list bit,
 * so new notifications redraw the list without touching colors or listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Notification;
import com.latch.app.R;

import java.util.List;

/**
 * fragment_channels_notifications, the channel notifications screen: the workspace's notifications
 * (the view model's workspaceNotifications, handed to the list's adapter as they change) in a
 * scroll view under a "Clear all" bar that runs clickListener. Dirty bits: 1 workspaceNotifications
 * changed, 2 viewModel, 4 colorPalette, 8 clickListener, 16 fragment, 32 full rebind.
 */
public class FragmentChannelsNotificationsBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 come from ids. mapBindings fills slots 1 and 2 from the views'
        // binding tags, which is why those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.sv_channels_notifications, 3);
        sViewsWithIds.put(R.id.rv_channels, 4);
    }

    public final LinearLayout rootLayout;
    public final NestedScrollView svChannelsNotifications;
    public final ConstraintLayout clClearAll;
    public final TextView tvClearAll;
    public final RecyclerView rvChannels;
    protected ProfileNotificationsViewModel mViewModel;
    protected ThemeColorPalette mColorPalette;
    protected Fragment mFragment;
    protected View.OnClickListener mClickListener;
    public long mDirtyFlags = -1L;

    public FragmentChannelsNotificationsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentChannelsNotificationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot, used for the notifications LiveData.
        super(bindingComponent, view, 1);
        rootLayout = (LinearLayout) bindings[0];
        clClearAll = (ConstraintLayout) bindings[1];
        tvClearAll = (TextView) bindings[2];
        svChannelsNotifications = (NestedScrollView) bindings[3];
        rvChannels = (RecyclerView) bindings[4];
        rootLayout.setTag(null);
        clClearAll.setTag(null);
        tvClearAll.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ProfileNotificationsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileNotificationsViewModel viewModel) {
        mViewModel = viewModel;
        // A new view model must re-point the LiveData registration, which is why bit 2 is in the
        // list block's mask.
        markDirty(2L);
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        mColorPalette = colorPalette;
        markDirty(4L);
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        markDirty(8L);
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
        markDirty(16L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileNotificationsViewModel viewModel = mViewModel;
        // 35 = 1 | 2 | 32: the observed list changed, the view model was replaced, or a full
        // rebind was requested.
        if ((dirtyFlags & 35L) != 0L) {
            LiveData<List<Notification>> notifications = viewModel != null ? viewModel.getWorkspaceNotifications() : null;
            // Moves slot 0 to the current LiveData, or drops the old one when the model or its
            // LiveData is null, so a replaced model stops feeding this list.
            updateLiveDataRegistration(0, notifications);
            List<Notification> value = notifications != null ? notifications.getValue() : null;
            // A null value leaves the adapter's items as they were; an empty list is still passed
            // on.
            if (value != null) {
                RecyclerViewBinderKt.bindAdapterItem(rvChannels, value);
            }
        }
        ThemeColorPalette palette = mColorPalette;
        // 36 = 4 | 32; a null palette skips the recoloring.
        if ((dirtyFlags & 36L) != 0L && palette != null) {
            ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
            ViewColorBinder.setViewBackgroundColor(clClearAll, palette.getBackgroundSecondaryColor());
            ViewColorBinder.setTextViewTextColor(tvClearAll, palette.getAccentPrimaryColor());
        }
        // 40 = 8 | 32. The listener goes on the whole Clear all bar, and a null listener is passed
        // through as is.
        if ((dirtyFlags & 40L) != 0L) {
            clClearAll.setOnClickListener(mClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the notifications LiveData. Returning true asks the base class to schedule the
        // rebind that bit 1 selects.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
