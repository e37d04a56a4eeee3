/*
 * Shows location messages in a RecyclerView, one row per FMMessage. setMessages copies the given
 * list into the adapter's own list and redraws every row. onCreateViewHolder inflates a data-bound
 * row and wraps it in a LocationAttachmentViewHolder. onBindViewHolder hands each message to that
 * holder and flags the last row as loading while showLoadingFooter is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * View adapter for location messages list.
 */
public final class ChannelLocationAdapter extends RecyclerView.Adapter<LocationAttachmentViewHolder> {

    public final AppCompatActivity context;
    public List<FMMessage> messages;
    /**
     * This flag is read only during binding. Changing it triggers no redraw, so it takes effect
     * when rows are next bound.
     */
    public boolean showLoadingFooter;

    public ChannelLocationAdapter(@NotNull AppCompatActivity mContext) {
        super();
        this.context = mContext;
        this.messages = new ArrayList<>();
    }
    
    public final void setMessages(@NotNull List<FMMessage> data) {
        messages.clear();
        messages.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull LocationAttachmentViewHolder holder, int position) {
        // Only the last position is flagged: with 5 messages and the flag set, position 4 gets
        // true and positions 0 to 3 get false.
        boolean isPageLoading = showLoadingFooter && getItemCount() - 1 == position;
        FMMessage location = messages.get(position);
        holder.bindLocation(location, isPageLoading);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NotNull
    @Override
    public LocationAttachmentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflate the layout view you have created for the list rows in here and pass it to the ViewHolder object
        ViewDataBinding channelDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_holder_channel_location_attachment, parent, false);
        ViewHolderChannelLocationAttachmentBinding binding = (ViewHolderChannelLocationAttachmentBinding) channelDataBinding;
        // The holder gets the activity from the constructor, not the parent's context.
        return new LocationAttachmentViewHolder(context, binding);
    }
}
