/*
 * Displays RoomListViewModel.RoomView items in a RecyclerView and updates them through DiffUtil,
 * so only changed rows are redrawn. Each binding receives the click and long-click listeners, and
 * each holder receives the header and sender flags, at creation time. Setters called later
 * therefore reach only rows created afterwards. Every created binding is kept in bindings so that
 * disposeBindings can unbind them together.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import androidx.recyclerview.widget.DiffUtil;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    /**
     * Both default to true and are read only in onCreateViewHolder.
     */
    public boolean showHeaders;
    public boolean showSender;

    /**
     * Copied into each binding when its row is created; replacing it later leaves existing rows
     * with the old listener.
     */
    @Nullable
    public ClickListener<Object> onItemClick;

    @Nullable
    public ClickListener<Object> onItemLongClick;

    /**
     * Replaced in place by setMessages; the list object never changes, and MessageDiffCallback
     * holds it as the old list during a diff.
     */
    public final List<RoomListViewModel.RoomView> messages;

    /**
     * Points only at the most recently inflated binding.
     */
    public ProfileBinding binding;

    @NotNull
    public AppCompatActivity context;
    /**
     * Grows by one for each created holder and is never shrunk here.
     */
    public List<ProfileBinding> bindings;

    @NotNull
    public final RequestManager glide;

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    public MessageListAdapter(@NotNull AppCompatActivity context, @NotNull RequestManager glide, @NotNull LifecycleOwner lifecycleOwner) {
        // Each check throws if its argument is null, before any field is set.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        this.context = context;
        this.glide = glide;
        this.lifecycleOwner = lifecycleOwner;

        this.showSender = true;
        this.showHeaders = true;
        this.messages = new ArrayList<>();
        this.bindings = new ArrayList<>();
    }

    public final void disposeBindings() {
        Iterator<ProfileBinding> bindings$iterator = this.bindings.iterator();
        while (bindings$iterator.hasNext()) {
            // The list is not cleared, so a second call unbinds the same bindings again.
            bindings$iterator.next().unbind();
        }
    }

    public final void setMessages(@NotNull List<RoomListViewModel.RoomView> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        // The diff must run before clear(): the callback's old list is this.messages itself, so
        // clearing first would compare data with its own copy.
        DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(data, this.messages));
        Intrinsics.checkExpressionValueIsNotNull(diffResult, "calculateDiff(diffCallback)");

        this.messages.clear();
        // If data is this.messages, clear() empties it and nothing is copied back.
        this.messages.addAll(data);

        // Dispatch comes after the list is replaced, so rows bound in response to these
        // notifications read the new items.
        diffResult.dispatchUpdatesTo(this);
    }

    public final void setOnItemClick(@Nullable ClickListener<Object> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NotNull ContactViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        RoomListViewModel.RoomView messageView = this.messages.get(position);

        holder.bind(messageView);
    }

    public final void setShowHeaders(boolean show) {
        this.showHeaders = show;
    }

    public final void setOnItemLongClick(@Nullable ClickListener<Object> onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    public final void setShowSender(boolean show) {
        this.showSender = show;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    @NotNull
    public ContactViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context),
                R.layout.view_holder_chat_message,
                parent,
                false
        );
        Intrinsics.checkExpressionValueIsNotNull(viewBinding, "DataBindingUtil.inflate(\u2026          false\n        )");
        // The inflated layout's binding must be a ProfileBinding; any other type throws
        // ClassCastException here.
        this.binding = (ProfileBinding) viewBinding;

        ProfileBinding profileBinding = binding;

        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        profileBinding.setUpperModel(onItemClick);

        ProfileBinding profileBinding2 = binding;

        if (profileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        profileBinding2.setLowerModel(onItemLongClick);

        List<ProfileBinding> bindings = this.bindings;

        ProfileBinding profileBinding3 = binding;

        if (profileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        bindings.add(profileBinding3);

        // The holder gets the flag values as they are at this moment; later setShowHeaders or
        // setShowSender calls do not reach it.
        return new ContactViewHolder(
                context,
                showHeaders,
                showSender,
                binding,
                glide,
                lifecycleOwner
        );
    }

    /**
     * Compares the adapter's stored list (old) with an incoming list (new) position by position;
     * calculateDiff calls it synchronously.
     */
    public static final class MessageDiffCallback extends DiffUtil.Callback {
        @NotNull
        public List<RoomListViewModel.RoomView> newItems;

        @NotNull
        public List<RoomListViewModel.RoomView> oldItems;

        public MessageDiffCallback(@NotNull List<RoomListViewModel.RoomView> newRooms, @NotNull List<RoomListViewModel.RoomView> oldRooms) {
            Intrinsics.checkParameterIsNotNull(newRooms, "newRooms");
            Intrinsics.checkParameterIsNotNull(oldRooms, "oldRooms");
            this.newItems = newRooms;
            this.oldItems = oldRooms;
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // All four must match: equal objects, titles, last message texts and badges, with
            // badges compared by ==. Example: a room whose title changes counts as a different
            // item, so DiffUtil reports a removal and an insertion rather than an in-place change.
            return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition)) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getTitle(), this.newItems.get(newItemPosition).getTitle()) && Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getLastMessageText(), this.newItems.get(newItemPosition).getLastMessageText()) && this.oldItems.get(oldItemPosition).getRoom().getBadge() == this.newItems.get(newItemPosition).getRoom().getBadge();
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Only room ids are compared, and DiffUtil asks this only for pairs that already
            // passed areItemsTheSame.
            return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getRoom().getRoomId(), this.newItems.get(newItemPosition).getRoom().getRoomId());
        }

        @Override
        @Nullable
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Defers to DiffUtil.Callback's default, so no partial-update payload is supplied
            // here.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
