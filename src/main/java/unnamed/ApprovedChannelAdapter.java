/*
 * RecyclerView adapter that shows channels in rows inflated from one layout. The first setChannels
 * call copies the list and reports a plain range insert, while later calls compute a DiffUtil diff
 * against the held list and dispatch only the changed rows. onBindViewHolder gives the footer to
 * the last row while footerVisible is true. The click listener is handed to each holder when it is
 * created, so it must be set before rows are first built.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.DiffUtil;

public class ApprovedChannelAdapter extends RecyclerView.Adapter<ApprovedChannelViewHolder> {
    public List<Channel> channels;
    public Context context;
    public ClickListener<Channel> itemClickListener;
    /**
     * Starts true. Changing it does not notify the adapter, so rows already shown keep their old
     * footer state until they are rebound.
     */
    public Boolean footerVisible = true;

    public ApprovedChannelAdapter(Context context) {
        this.context = context;
    }

    public void setFooterVisible(Boolean visible) {
        footerVisible = visible;
    }

    public void setChannels(final List<Channel> channels) {
        // The first list is copied, so later calls empty and refill the adapter's own list, not
        // the caller's.
        if (this.channels == null) {
            this.channels = new ArrayList<>(channels);
            // channels.size() equals the copied list's size here, so all rows from 0 are reported
            // as inserted.
            notifyItemRangeInserted(0, channels.size());
        } else {
            // Inside, this.channels is the old list and channels the new one. areItemsTheSame matches
            // by uuid only, while areContentsTheSame also compares member state, updatedAt and
            // whether the row is the last one, which onBindViewHolder gives the footer.
            DiffUtil.Callback callback = new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ApprovedChannelAdapter.this.channels.size();
                }

                @Override
                public int getNewListSize() {
                    return channels.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    Channel oldChannel = ApprovedChannelAdapter.this.channels.get(oldPosition);
                    Channel newChannel = channels.get(newPosition);
                    return oldChannel.getUuid().equals(newChannel.getUuid());
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    Channel newChannel = channels.get(newPosition);
                    Channel oldChannel = ApprovedChannelAdapter.this.channels.get(oldPosition);
                    return newChannel.getUuid().equals(oldChannel.getUuid())
                        && newChannel.getChannelMemberState().equals(oldChannel.getChannelMemberState())
                        && newChannel.getUpdatedAt().equals(oldChannel.getUpdatedAt())
                        && (oldPosition == getOldListSize() - 1) == (newPosition == getNewListSize() - 1);
                }
            };

            // The diff must run before clear(), because the callback reads this.channels as the
            // old list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
            this.channels.clear();
            this.channels.addAll(channels);
            // Dispatched after the list is replaced, so rows rebound by these updates read the new
            // channels.
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public void onBindViewHolder(ApprovedChannelViewHolder holder, int position) {
        holder.bind(channels.get(position), footerVisible && position == getItemCount() - 1);
    }

    public void setItemClickListener(ClickListener<Channel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Before the first setChannels the list is null, and the adapter reports no rows.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public ApprovedChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_approved_channel, parent, false);
        ApprovedChannelViewHolder viewHolder = new ApprovedChannelViewHolder(context, view);
        viewHolder.setListener(itemClickListener);
        return viewHolder;
    }

}
