/*
 * Fills the notifications tab from variables held in the inherited ProfileNotificationsBinding
 * fields. Setters store a value, raise a bit through markDirty and request a rebind;
 * executeBindings applies only the raised parts. The two lists are LiveData from the view model,
 * watched in observable slots 0 and 1. Their emissions raise bits 32 and 64 through onFieldChange,
 * so one list can be refreshed without touching the other.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.CallLog;
import com.l4b.app.repository.models.Notification;
import com.latch.app.R;

import java.util.List;

/**
 * ProfileNotificationsBinding for fragment_profile_notifications: the headers open the channel
 * notifications and calls screens and take the palette's heading colour.
 */
public class FragmentProfileNotificationsBinding extends ProfileNotificationsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Only the two lists are found by id. The two headers, indexes 1 and 2, come through their
        // binding tags, which the constructor then clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_channels, 3);
        viewsWithIds.put(R.id.rv_calls, 4);
    }

    public final NestedScrollView rootLayout;
    // Pending changes: 1 colorPalette, 2 channelsClickListener, 4 callsClickListener, 8 full rebind,
    // 16 viewModel, 32 channelNotifications changed, 64 channelCallLogs changed
    public long dirtyFlags = -1L;

    public FragmentProfileNotificationsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private FragmentProfileNotificationsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Two observable slots: 0 for notifications and 1 for call logs. The arguments go header,
        // its list, header, its list, so objects[1] pairs with objects[3] and objects[2] with
        // objects[4].
        super(bindingComponent, view, 2, (TextView) objects[1], (RecyclerView) objects[3],
                (TextView) objects[2], (RecyclerView) objects[4]);
        rootLayout = (NestedScrollView) objects[0];
        rootLayout.setTag(null);
        tvChannelsHeader.setTag(null);
        tvCallsHeader.setTag(null);
        setRootTag(view);
        // Leaves only bit 8, the full rebind, in place of the all-set starting value, so the first
        // pass applies every part.
        invalidateAll();
    }

    @Override
    public void setViewModel(ProfileNotificationsViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 16 is in both list masks, so a new view model makes both slots re-register on the
        // next pass.
        markDirty(16L);
    }

    @Override
    public void setItemClickListener(NotificationsAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        markDirty(1L);
    }

    @Override
    public void setChannelsClickListener(View.OnClickListener channelsClickListener) {
        this.channelsClickListener = channelsClickListener;
        markDirty(2L);
    }

    @Override
    public void setCallsClickListener(View.OnClickListener callsClickListener) {
        this.callsClickListener = callsClickListener;
        markDirty(4L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 9 is colorPalette (1) or full rebind (8). A null palette leaves all three colours as
        // they are, and Color.parseColor throws IllegalArgumentException on an unreadable string.
        if ((flags & 9L) != 0L && palette != null) {
            int heading = Color.parseColor(palette.getPrimaryHeadingColor());
            tvChannelsHeader.setTextColor(heading);
            tvCallsHeader.setTextColor(heading);
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
        }
        // The tab's lists show the view model's channel notifications and call logs, handed to
        // their adapters as they change.
        ProfileNotificationsViewModel model = viewModel;
        // 56 is full rebind (8), viewModel (16) or a notification emission (32). The calls mask 88
        // swaps 32 for 64, so a notification emission (flags 32) gives 32 & 88 = 0 and leaves the
        // calls list alone.
        if ((flags & 56L) != 0L) {
            LiveData<List<Notification>> notifications = model != null ? model.getChannelNotifications() : null;
            updateLiveDataRegistration(0, notifications);
            // A null LiveData or null value is not handed on, so the list keeps what it showed
            // before.
            if (notifications != null && notifications.getValue() != null) {
                RecyclerViewBinderKt.bindAdapterItem(rvChannels, notifications.getValue());
            }
        }
        if ((flags & 88L) != 0L) {
            LiveData<List<CallLog>> callLogs = model != null ? model.getChannelCallLogs() : null;
            updateLiveDataRegistration(1, callLogs);
            if (callLogs != null && callLogs.getValue() != null) {
                RecyclerViewBinderKt.bindAdapterItem(rvCalls, callLogs.getValue());
            }
        }
        // 10 is channelsClickListener (2) or full rebind (8). The calls test, 12, is
        // callsClickListener (4) or full rebind.
        if ((flags & 10L) != 0L) {
            tvChannelsHeader.setOnClickListener(channelsClickListener);
        }
        if ((flags & 12L) != 0L) {
            tvCallsHeader.setOnClickListener(callsClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 raises 32 and slot 1 raises 64. Any other id returns false, so no rebind is
        // requested for it.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                dirtyFlags |= localFieldId == 0 ? 32L : 64L;
            }
            return true;
        }
        return false;
    }
}
