/*
 * Declares the views and variables of the notifications tab for a subclass: two headers, each over
 * a RecyclerView, plus a view model, a palette, an item click listener and two header click
 * listeners. The getters return the stored fields. Each setter is abstract, so storing and
 * rebinding are up to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_profile_notifications, the Notifications tab (FragmentProfileNotificationsBinding
 * binds it): the channel notifications and call lists under their headers.
 */
public abstract class ProfileNotificationsBinding extends ViewDataBinding {

    public final TextView tvChannelsHeader;
    public final RecyclerView rvChannels;
    public final TextView tvCallsHeader;
    public final RecyclerView rvCalls;

    public ProfileNotificationsViewModel viewModel;
    public ThemeColorPalette colorPalette;
    /**
     * Typed by NotificationsAdapter's own listener interface, not View.OnClickListener, unlike the
     * two fields below.
     */
    public NotificationsAdapter.OnItemClickListener itemClickListener;
    public View.OnClickListener channelsClickListener;
    public View.OnClickListener callsClickListener;

    /**
     * The subclass passes in the four views it found and the number of observable fields it
     * watches.
     */
    protected ProfileNotificationsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvChannelsHeader, RecyclerView rvChannels, TextView tvCallsHeader, RecyclerView rvCalls) {
        super(bindingComponent, root, localFieldCount);
        this.tvChannelsHeader = tvChannelsHeader;
        this.rvChannels = rvChannels;
        this.tvCallsHeader = tvCallsHeader;
        this.rvCalls = rvCalls;
    }

    public ProfileNotificationsViewModel getViewModel() {
        return viewModel;
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public NotificationsAdapter.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public View.OnClickListener getChannelsClickListener() {
        return channelsClickListener;
    }

    public View.OnClickListener getCallsClickListener() {
        return callsClickListener;
    }

    /**
     * Whether a setter also updates the public field that the getter reads is up to the subclass.
     */
    public abstract void setViewModel(ProfileNotificationsViewModel viewModel);

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    public abstract void setItemClickListener(NotificationsAdapter.OnItemClickListener itemClickListener);

    public abstract void setChannelsClickListener(View.OnClickListener channelsClickListener);

    public abstract void setCallsClickListener(View.OnClickListener callsClickListener);
}
