/*
 * Shows channel followers in a RecyclerView with one FollowerViewHolder per follower, and marks
 * followers that appear among the chip selections when the adapter is selectable. updateFollowers
 * fills an empty list with a single range insert. Otherwise it diffs the old list against the new
 * one by user uuid, swaps the list contents and dispatches the computed updates. setSelections
 * replaces the selection list and rebinds every row. The click, long-click, select and remove
 * listeners are read when each holder is created, so setting one affects only holders created
 * afterwards.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.User;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.recyclerview.widget.DiffUtil;

public final class FollowerAdapter extends RecyclerView.Adapter<FollowerViewHolder> {
    @NotNull
    public final Context context;
    /**
     * Owned by the adapter: updateFollowers copies incoming items into it instead of keeping the
     * caller's list.
     */
    public List<ChannelFollower> followers;
    public final boolean isSelectable;
    /**
     * Holds the binding of the most recently created view holder; each onCreateViewHolder call
     * overwrites it.
     */
    public ListItemBinding binding;
    @Nullable
    public ClickListener<? super ChannelFollower> onItemClickListener;
    @Nullable
    public ClickListener<? super ChannelFollower> onItemLongClickListener;
    @Nullable
    public ClickListener<? super ChannelFollower> onItemSelectListener;
    @NotNull
    public final List<ChipItem> selections;
    @Nullable
    public ClickListener<? super ChannelFollower> onItemRemoveListener;

    public FollowerAdapter(@NotNull Context context, boolean isSelectable) {
        super();
        this.context = context;
        this.isSelectable = isSelectable;
        this.followers = new ArrayList();
        this.selections = new ArrayList();
    }

    /**
     * Static accessor that the anonymous DiffUtil callback uses to read the current, pre-update
     * list.
     */
    public static final List<ChannelFollower> getFollowers(FollowerAdapter adapter) {
        return adapter.followers;
    }

    @Override
    public void onBindViewHolder(@NotNull FollowerViewHolder holder, int position) {
        final ChannelFollower follower = followers.get(position);

        String followerUuid = null;
        User user = follower.getUser();
        if (user != null) {
            followerUuid = user.getUserUuid();
        }

        // With these defaults, a follower not found in the selections is bound as not in the
        // selection but selected. If several selections share the follower's uuid, the last one
        // decides isSelected.
        boolean inSelection = false;
        boolean isSelected = true;
        if (isSelectable) {
            for (ChipItem selection : selections) {
                User selectionUser = selection.getUser();
                String selectionUuid = null;
                if (selectionUser != null) {
                    selectionUuid = selectionUser.getUserUuid();
                }
                // A selection without a user uuid never matches, so a follower whose user or uuid
                // is null is never marked as in the selection.
                if (selectionUuid != null && Objects.equals(selectionUuid, followerUuid)) {
                    inSelection = true;
                    isSelected = selection.isSelected();
                }
            }
        }

        holder.bind(follower, inSelection, isSelected);
    }

    @Override
    @NotNull public FollowerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_user, parent, false);
        this.binding = (ListItemBinding)viewDataBinding;

        Object companion = FollowerViewHolder.Companion;
        Context context = this.context;
        ListItemBinding listItemBinding = this.binding;

        FollowerViewHolder holder = new FollowerViewHolder(context, listItemBinding, this.isSelectable, false);

        holder.setOnItemClickListener(this.onItemClickListener);
        holder.setOnItemLongClickListener(this.onItemLongClickListener);
        holder.setOnItemSelectListener(this.onItemSelectListener);
        holder.setOnItemRemoveListener(this.onItemRemoveListener);

        return holder;
    }

    @Override
    public int getItemCount() {
        return this.followers.size();
    }

    /**
     * Copies the given list, so later changes to it don't reach the adapter; null clears all
     * selections. The full data-set notification is needed because any row's selection state may
     * have changed.
     */
    public final void setSelections(@Nullable List<ChipItem> selections) {
        this.selections.clear();
        if (selections != null) {
            this.selections.addAll(selections);
        }
        this.notifyDataSetChanged();
    }

    public final void setOnItemRemoveListener(@Nullable ClickListener<? super ChannelFollower> onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    public final void updateFollowers(@Nullable final List<ChannelFollower> followers) {
        // A null list is ignored and the current followers stay, while an empty list clears them
        // through the diff path.
        if (followers == null) {
            return;
        }

        // With nothing shown yet there is nothing to diff, so the items are announced as one range
        // inserted at 0.
        if (this.followers.isEmpty()) {
            this.followers.addAll(followers);
            notifyItemRangeInserted(0, followers.size());
        } else {
            // calculateDiff runs synchronously and reads the old list through getFollowers, so it
            // has to finish before that list is cleared below.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    return followers.size();
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {

                    final User newFollowerUser = followers.get(newPosition).getUser();
                    final User oldFollowerUser = getFollowers(FollowerAdapter.this).get(oldPosition).getUser();

                    String newUserUuid = null;
                    if (newFollowerUser != null) {
                        newUserUuid = newFollowerUser.getUserUuid();
                    }

                    String oldUserUuid = null;
                    if (oldFollowerUser != null) {
                        oldUserUuid = oldFollowerUser.getUserUuid();
                    }

                    String newDisplayName = null;
                    if (newFollowerUser != null) {
                        newDisplayName = newFollowerUser.getDisplayName();
                    }

                    String oldDisplayName = null;
                    if (oldFollowerUser != null) {
                        oldDisplayName = oldFollowerUser.getDisplayName();
                    }

                    // Rows count as unchanged only when both uuid and display name match; a
                    // renamed user with the same uuid yields a change event that rebinds that row.
                    return Objects.equals(newUserUuid, oldUserUuid) && Objects.equals(newDisplayName, oldDisplayName);
                }

                @Override
                public int getOldListSize() {
                    return getFollowers(FollowerAdapter.this).size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    User oldFollowerUser = getFollowers(FollowerAdapter.this).get(oldPosition).getUser();
                    String oldUserUuid = null;
                    if (oldFollowerUser != null) {
                        oldUserUuid = oldFollowerUser.getUserUuid();
                    }

                    User newFollowerUser = followers.get(newPosition).getUser();
                    String newUserUuid = null;
                    if (newFollowerUser != null) {
                        newUserUuid = newFollowerUser.getUserUuid();
                    }

                    // Items are matched by user uuid alone; two followers whose users or uuids are
                    // both null compare as the same item.
                    return Objects.equals(oldUserUuid, newUserUuid);
                }
            }
            );

            // The list is replaced in place before dispatching, so item count and bindings already
            // reflect the new data when RecyclerView applies the updates.
            this.followers.clear();
            this.followers.addAll(followers);

            result.dispatchUpdatesTo(this);
        }
    }

}
