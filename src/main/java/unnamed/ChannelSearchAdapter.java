package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel search's results (ChannelSearchActivity), as channel cards (ChannelViewHolder). A
 * tap on a channel the user follows opens it (the open listener); on any other channel it asks to
 * follow it (ChannelClickListener), and updateChannel then puts the followed channel in its place.
 */
public final class ChannelSearchAdapter extends RecyclerView.Adapter<ChannelViewHolder> {

    /** A tap on a channel the user does not follow yet, with the card and its position. */
    public interface ChannelClickListener {
        void onChannelClick(View view, Channel channel, int position);
    }

    /** A tap on a followed channel. */
    public interface ChannelOpenListener {
        void onChannelOpen(Channel channel);
    }

    private final Context context;
    private final ChannelClickListener channelClickListener;
    private final RequestManager glide;
    private final List<Channel> channels = new ArrayList<>();
    @Nullable
    private ChannelOpenListener openListener;

    public ChannelSearchAdapter(@NonNull Context context, @NonNull ChannelClickListener channelClickListener,
                                @NonNull RequestManager glide) {
        this.context = context;
        this.channelClickListener = channelClickListener;
        this.glide = glide;
    }

    public void setOnChannelOpenListener(@Nullable ChannelOpenListener listener) {
        this.openListener = listener;
    }

    public void setChannels(@Nullable List<Channel> newChannels) {
        channels.clear();
        if (newChannels != null) {
            channels.addAll(newChannels);
        }
        notifyDataSetChanged();
    }

    public void updateChannel(@Nullable Channel channel, int position) {
        if (channel != null && position >= 0 && position < channels.size()) {
            channels.set(position, channel);
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChannelCardWithImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.channel_card_with_image, parent, false);
        return new ChannelViewHolder(binding, context, glide);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        holder.bind(channels.get(position));
        holder.setClickListener(channel -> {
            int at = holder.getAdapterPosition();
            if (channel.getChannelMemberState() == ChannelMemberState.APPROVED) {
                if (openListener != null) {
                    openListener.onChannelOpen(channel);
                }
            } else {
                channelClickListener.onChannelClick(holder.itemView, channel, at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
