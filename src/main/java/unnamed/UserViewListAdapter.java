/*
 * Shows user rows in a RecyclerView, each bound through a UserViewHolder inflated from
 * view_holder_user. New data arrives through updateUsers. A batch that arrives while the list is
 * empty is inserted as one range. Later batches are diffed against the current rows by user uuid
 * and display name, so only the changed positions are notified. The three click listeners are
 * handed to each holder when it is created, and onBindViewHolder reads from the same backing list
 * that getItemCount counts.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter over a mutable list of UserView rows. Null entries are allowed and are left unbound.
 */
public final class UserViewListAdapter extends RecyclerView.Adapter<unnamed.UserViewHolder> {
    /**
     * These listeners are read only in onCreateViewHolder. A listener set after holders exist
     * therefore reaches new holders only; existing holders keep the listener they were given.
     */
    @Nullable
    public ClickListener<? super UserView> onItemClick;
    @Nullable
    public ClickListener<? super UserView> onAvatarClick;
    @Nullable
    public ClickListener<? super UserView> onMoreClick;
    /**
     * updateUsers fills this list with addAll, so later changes to the caller's list do not reach
     * the adapter.
     */
    public List<UserView> users;
    @NotNull
    public final Context context;

    /**
     * Null input is ignored. An empty current list takes the new list as one inserted range.
     * Otherwise the diff runs before the list is replaced, because the callback reads old and new
     * entries by index.
     */
    public final void updateUsers(@Nullable final List<UserView> users) {
        // A null batch leaves the rows and observers untouched. An empty non-null batch on a
        // non-empty list diffs to the removal of every row.
        if (users == null) {
            return;
        }
        // On the first load there is nothing to diff against, so one range insert of the whole
        // batch is enough. An empty batch inserts a zero-length range.
        if (this.users.isEmpty()) {
            this.users.addAll(users);
            this.notifyItemRangeInserted(0, users.size());
            return;
        }
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff((DiffUtil.Callback)new DiffUtil.Callback() {
            // Same contents means the same user uuid and the same persona display name. A missing
            // user, uuid or persona reads as null, and two nulls compare equal. For example, old
            // uuid u1 named Ann and new uuid u1 named Anna are the same item with changed
            // contents, so that position is dispatched as a change and rebound.
            @Override
            public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
                final UserView newUser = users.get(newItemPosition);
                final UserView oldUser = UserViewListAdapter.this.users.get(oldItemPosition);
                User user;
                final String newUuid = newUser != null && (user = newUser.getUser()) != null ? user.getUserUuid() : null;
                final String oldUuid = oldUser != null && (user = oldUser.getUser()) != null ? user.getUserUuid() : null;
                if (!Intrinsics.areEqual((Object) newUuid, (Object) oldUuid)) {
                    return false;
                }
                Persona persona;
                final String newName = newUser != null && (persona = newUser.getPersona()) != null ? persona.getDisplayName() : null;
                final String oldName = oldUser != null && (persona = oldUser.getPersona()) != null ? persona.getDisplayName() : null;
                return Intrinsics.areEqual((Object) newName, (Object) oldName);
            }
            
            @Override
            public int getNewListSize() {
                return users.size();
            }
            
            // Identity is the user uuid alone, so rows whose user or uuid is missing all match one
            // another.
            @Override
            public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
                final UserView oldUser = UserViewListAdapter.this.users.get(oldItemPosition);
                User user;
                final String oldUuid = oldUser != null && (user = oldUser.getUser()) != null ? user.getUserUuid() : null;
                final UserView newUser = users.get(newItemPosition);
                final String newUuid = newUser != null && (user = newUser.getUser()) != null ? user.getUserUuid() : null;
                return Intrinsics.areEqual((Object) oldUuid, (Object) newUuid);
            }
            
            @Override
            public int getOldListSize() {
                return UserViewListAdapter.this.users.size();
            }
        });
        // Throws if calculateDiff returned null, which stops before the list is replaced.
        Intrinsics.checkExpressionValueIsNotNull(result, "DiffUtil.calculateDiff(o\u2026     }\n                })");
        // The list is swapped after the diff is computed and before dispatching, so the adapter
        // already reports the new contents while updates are applied.
        this.users.clear();
        this.users.addAll(users);
        result.dispatchUpdatesTo((RecyclerView.Adapter)this);
    }
    
    public void onBindViewHolder(@NotNull final UserViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final UserView userView = this.users.get(position);
        if (userView != null) {
            holder.bind(userView);
        }
    }
    
    public final void setOnAvatarClick(@Nullable final ClickListener<? super UserView> onAvatarClick) {
        this.onAvatarClick = onAvatarClick;
    }
    
    public final void setOnMoreClick(@Nullable final ClickListener<? super UserView> onMoreClick) {
        this.onMoreClick = onMoreClick;
    }
    
    public final void setOnItemClick(@Nullable final ClickListener<? super UserView> onItemClick) {
        this.onItemClick = onItemClick;
    }
    
    /**
     * Null entries are counted too, matching the positions that the diff and onBindViewHolder use.
     */
    public int getItemCount() {
        return this.users.size();
    }
    
    @NotNull
    public UserViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Every view type inflates this same layout. The cast below fails with ClassCastException
        // if the layout's binding is not a ListItemBinding.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_user, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026lder_user, parent, false)");
        final ListItemBinding bind = (ListItemBinding)binding;
        final UserViewHolder userViewHolder = new UserViewHolder(this.context, bind);
        userViewHolder.setItemClickListener(this.onItemClick);
        userViewHolder.setPlaceholderListener(this.onAvatarClick);
        userViewHolder.setChatClickListener(this.onMoreClick);
        return userViewHolder;
    }
    
    public UserViewListAdapter(@NotNull final Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // Starts empty, so the first updateUsers call takes the range-insert path.
        this.users = new ArrayList<UserView>();
    }
    
    /**
     * Hands out the backing list itself, not a copy.
     */
    public static final List access$getUsers$p(final UserViewListAdapter $this) {
        return $this.users;
    }
    
    public final void notifyLastItemInserted() {
        new Runnable() {
            @Override
            public final void run() {
                UserViewListAdapter.this.notifyItemInserted(UserViewListAdapter.this.getItemCount() - 1);
            }
        };
    }
}
