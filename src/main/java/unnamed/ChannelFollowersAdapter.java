package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.User;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The rows of a channel's followers tab (BaseChannelFollowersFragment), one ChannelFollowerViewHolder a
 * follower. Rows are bound with the viewer's channel role and user, which decide the row's menu and
 * member state; the last row shows the loader from loadMore until the next list arrives.
 */
public final class ChannelFollowersAdapter extends RecyclerView.Adapter<ChannelFollowerViewHolder> {
    @NotNull
    public final AppCompatActivity activity;
    public final List<ChannelFollower> followers = new ArrayList<>();
    public boolean loadingVisible;
    @Nullable
    public User currentUser;
    @Nullable
    public ChannelFollowerRole currentRole;
    @Nullable
    public FollowerTwoArgCallback<ChannelFollower, ChannelFollowerRole> onRoleChangeListener;
    @Nullable
    public FollowerTwoArgCallback<ChannelFollower, ChannelMemberState> onStateChangeListener;
    @Nullable
    public ClickListener<ChannelFollower> onRemoveListener;
    @Nullable
    public ClickListener<ChannelFollower> onClickListener;

    public ChannelFollowersAdapter(@NotNull AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the rows; a new list also ends the loading shown by loadMore.
     */
    public final void setFollowers(@NotNull List<ChannelFollower> followers) {
        this.followers.clear();
        this.followers.addAll(followers);
        this.loadingVisible = false;
        notifyDataSetChanged();
    }

    public final void submitList(@NotNull List<ChannelFollower> followers) {
        setFollowers(followers);
    }

    public final void setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
        notifyDataSetChanged();
    }

    /**
     * The next page was asked for: the last row shows the loader.
     */
    public final void loadMore() {
        setLoadingVisible(true);
    }

    public final void setCurrentUser(@Nullable User currentUser) {
        this.currentUser = currentUser;
        notifyDataSetChanged();
    }

    public final void setCurrentRole(@Nullable ChannelFollowerRole currentRole) {
        this.currentRole = currentRole;
        notifyDataSetChanged();
    }

    public final void setOnRoleChangeListener(@Nullable FollowerTwoArgCallback<ChannelFollower, ChannelFollowerRole> listener) {
        this.onRoleChangeListener = listener;
    }

    public final void setOnStateChangeListener(@Nullable FollowerTwoArgCallback<ChannelFollower, ChannelMemberState> listener) {
        this.onStateChangeListener = listener;
    }

    public final void setOnRemoveListener(@Nullable ClickListener<ChannelFollower> listener) {
        this.onRemoveListener = listener;
    }

    public final void setOnClickListener(@Nullable ClickListener<ChannelFollower> listener) {
        this.onClickListener = listener;
    }

    @Override
    @NotNull
    public ChannelFollowerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ViewHolderChannelFollowerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_holder_channel_follower, parent, false);
        return new ChannelFollowerViewHolder(activity, binding);
    }

    @Override
    public void onBindViewHolder(@NotNull ChannelFollowerViewHolder holder, int position) {
        // Listeners are handed on at each bind, so ones set after the rows exist still apply.
        holder.setRoleChangeListener(onRoleChangeListener);
        holder.setMemberStateListener(onStateChangeListener);
        holder.setRemoveListener(onRemoveListener);
        holder.setViewProfileListener(onClickListener);
        holder.bind(currentRole, followers.get(position), loadingVisible && position == getItemCount() - 1, currentUser);
    }

    @Override
    public int getItemCount() {
        return followers.size();
    }
}
