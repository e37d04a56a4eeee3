/*
 * Shows Channel rows in a RecyclerView, inflating each row with data binding and giving every new
 * ChannelListViewHolder the activity, the Glide request manager, the visibility flag and the
 * current click listeners. Data enters through updateChannels: the first batch is inserted
 * wholesale, and later batches are diffed against the current list. Every inflated binding is
 * recorded so that releaseBindings can invalidate them all together.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListAdapter extends RecyclerView.Adapter<ChannelListViewHolder> {
   
    @NotNull
    public AppCompatActivity activity;
    @NotNull
    public final RequestManager glide;
    public List<Channel> channels;
    public ClickListener<Object> clickListener;
    public ClickListener<Object> longClickListener;
    /**
     * Read only when a holder is created, so changing it later leaves existing holders with the
     * value they were built with.
     */
    public boolean isVisible;
    /**
     * Holds only the most recently inflated binding, because each onCreateViewHolder call
     * overwrites it.
     */
    public ViewHolderChannelWithLastPostBinding binding;
    /**
     * Gets one entry per created view holder; releaseBindings walks this list.
     */
    public List<ViewHolderChannelWithLastPostBinding> boundBindings;

    public ChannelListAdapter(@NotNull AppCompatActivity activity, @NotNull RequestManager glide) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, "context");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        this.activity = activity;
        this.glide = glide;
        this.channels = new ArrayList<>();
        this.isVisible = true;
        this.boundBindings = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NotNull ChannelListViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.bind(channels.get(position));
    }

    public final void releaseBindings() {
        for (ViewHolderChannelWithLastPostBinding boundBinding : boundBindings) {
            // invalidateAll marks every binding expression dirty, so each row re-evaluates its
            // bindings on the next rebind pass.
            boundBinding.invalidateAll();
        }
    }

    public final void updateChannels(@NotNull List<Channel> newListItems) {
        Intrinsics.checkParameterIsNotNull(newListItems, "newListItems");
        // An empty adapter has nothing to diff against, so the new list is inserted as one range;
        // an empty new list then inserts a range of size 0.
        if (channels.isEmpty()) {
            this.channels.addAll(newListItems);
            notifyItemRangeInserted(0, newListItems.size());
        } else {
            // Items match by uuid; their contents compare the fields the row shows.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    return newListItems.size();
                }

                @Override
                public int getOldListSize() {
                    return channels.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Channel old = channels.get(oldItemPosition);
                    Channel newChannel = newListItems.get(newItemPosition);
                    // Intrinsics.areEqual treats two null uuids as equal, so two channels without
                    // a uuid are taken to be the same item.
                    return Intrinsics.areEqual((Object) old.getUuid(), (Object) newChannel.getUuid());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Channel oldProduct = channels.get(oldItemPosition);
                    Channel newProduct = newListItems.get(newItemPosition);
                    // Contents match only when uuid, updatedAt, badge count, lastContentUpdatedAt
                    // and member state are all equal. A change in any one of them makes DiffUtil
                    // report that row as changed, so it is rebound.
                    return Intrinsics.areEqual((Object) oldProduct.getUuid(), (Object) newProduct.getUuid())
                            && Intrinsics.areEqual(oldProduct.getUpdatedAt(), newProduct.getUpdatedAt())
                            && oldProduct.getBadgeCount() == newProduct.getBadgeCount()
                            && Intrinsics.areEqual(oldProduct.getLastContentUpdatedAt(), newProduct.getLastContentUpdatedAt())
                            && oldProduct.getChannelMemberState() == newProduct.getChannelMemberState()
                            && Intrinsics.areEqual(oldProduct.getUpdatedAt(), newProduct.getUpdatedAt());
                }


            });
            // The diff is computed before the list is replaced, because the callback reads
            // channels as the old list. Dispatching afterwards means getItemCount already gives
            // the new size when RecyclerView applies the updates. For example, old [A, B] and new
            // [B, C] by uuid give a removal of A and an insertion of C, and B is marked changed
            // only if its compared fields differ.
            channels.clear();
            channels.addAll(newListItems);
            diffResult.dispatchUpdatesTo(this);
        }

    }

    public final void setClickListener(@Nullable ClickListener<Object> clickListener) {
        // Affects only holders created after this call, because onCreateViewHolder is where the
        // listener is passed to each holder.
        this.clickListener = clickListener;
    }

    public final void setLongClickListener(@Nullable ClickListener<Object> clickListener) {
        this.longClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    @NotNull
    public ChannelListViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_channel_with_last_post, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026last_post, parent, false)");
        binding = (ViewHolderChannelWithLastPostBinding) inflated;
        ChannelListViewHolder viewHolder = new ChannelListViewHolder(activity, binding, isVisible, this.glide);
        viewHolder.setClickListener(this.clickListener);
        viewHolder.setLongClickListener(this.longClickListener);
        boundBindings.add(this.binding);
        return viewHolder;
    }

}
