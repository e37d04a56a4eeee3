/*
 * Data binding for the calls screen. Setters OR in their bit and request a rebind, and
 * executeBindings takes and clears the flags and reapplies only what changed. The view model's
 * call log LiveData is registered as observed field 0. When it emits, onFieldChange sets bit 1,
 * and the next pass pushes the new list to the RecyclerView through bindAdapterItem. The fragment
 * is stored, but no view reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.CallLog;
import com.latch.app.R;

import java.util.List;

/**
 * fragment_calls_notifications, the calls screen: the workspace's call log (the view model's
 * workspaceCallLogs, handed to the list's adapter as it changes) under a "Clear all" bar that runs
 * clickListener. Dirty bits: 1 workspaceCallLogs changed, 2 viewModel, 4 colorPalette,
 * 8 clickListener, 16 fragment, 32 full rebind.
 */
public class FragmentCallsNotificationsBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; the other three views come from tags.
        sViewsWithIds.put(R.id.rv_calls, 3);
    }

    public final LinearLayout rootLayout;
    public final ConstraintLayout clClearAll;
    public final TextView tvClearAll;
    public final RecyclerView rvCalls;
    protected ProfileNotificationsViewModel mViewModel;
    protected ThemeColorPalette mColorPalette;
    protected CallsNotificationsFragment mFragment;
    protected View.OnClickListener mClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 32.
     */
    public long mDirtyFlags = -1L;

    public FragmentCallsNotificationsBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the number of bound views, indexes 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCallsNotificationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed slot, index 0, which executeBindings fills with the call log LiveData.
        super(bindingComponent, view, 1);
        rootLayout = (LinearLayout) bindings[0];
        clClearAll = (ConstraintLayout) bindings[1];
        tvClearAll = (TextView) bindings[2];
        rvCalls = (RecyclerView) bindings[3];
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

    public CallsNotificationsFragment getFragment() {
        return mFragment;
    }

    public void setFragment(CallsNotificationsFragment fragment) {
        mFragment = fragment;
        // Bit 16 is in none of the masks in executeBindings, so setting the fragment triggers a
        // pass that changes no view.
        markDirty(16L);
    }

    /**
     * Bits pile up under the lock until executeBindings clears them, and the rebind is scheduled
     * outside the lock.
     */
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
        // 35 is 32 | 2 | 1, so this reruns on a full rebind, a new view model or a new value from
        // the call logs. For example, after an emission onFieldChange leaves the flags at 1, and 1
        // & 35 = 1.
        if ((dirtyFlags & 35L) != 0L) {
            LiveData<List<CallLog>> callLogs = viewModel != null ? viewModel.getWorkspaceCallLogs() : null;
            // Re-registering with the current LiveData, or with null when there is no view model,
            // moves observation off any earlier view model's LiveData. Bit 1 then tracks only the
            // current source.
            updateLiveDataRegistration(0, callLogs);
            List<CallLog> value = callLogs != null ? callLogs.getValue() : null;
            // A null value, as before the first emission, leaves the adapter's current items as
            // they are instead of clearing them.
            if (value != null) {
                RecyclerViewBinderKt.bindAdapterItem(rvCalls, value);
            }
        }
        ThemeColorPalette palette = mColorPalette;
        // 36 is 32 | 4; a null palette skips the colours.
        if ((dirtyFlags & 36L) != 0L && palette != null) {
            ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
            ViewColorBinder.setViewBackgroundColor(clClearAll, palette.getBackgroundSecondaryColor());
            ViewColorBinder.setTextViewTextColor(tvClearAll, palette.getAccentPrimaryColor());
        }
        // 40 is 32 | 8. A null listener removes the bar's click handler.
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
        // Field 0 is the call log LiveData registered in executeBindings. Returning true makes the
        // library schedule a rebind, which then sees bit 1.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
