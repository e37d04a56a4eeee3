/*
 * Shows users in RecyclerView rows, wrapping each User and its persona in a UserView for the
 * holder. updateUsers fills the list: the first load on an empty adapter is a plain range insert,
 * and later loads are diffed against the current list by uuid and persona display name. Row clicks
 * arrive from the holder as a UserView, and the adapter unwraps them back to the User for the
 * registered listener.
 */
package unnamed;

import com.l4b.app.repository.models.view.UserView;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class UserListAdapter extends RecyclerView.Adapter<UserViewHolder> {
    public final void notifyLastInserted() {
        // The runnable is only created, never posted or run.
        new Runnable() {
            @Override
            public final void run() {
                UserListAdapter userListAdapter = UserListAdapter.this;
                userListAdapter.notifyItemInserted(userListAdapter.getItemCount() - 1);
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    @NotNull
    public UserViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_user, parent, false);
        // The binding inflated from view_holder_user is cast to ListItemBinding, so that layout
        // must produce that binding type or the cast throws ClassCastException.
        UserViewHolder holder = new UserViewHolder(this.activity, (ListItemBinding) inflated);
        final ClickListener<? super User> listener = this.userClickListener;
        // The listener is captured when the holder is created, so a setUserClickListener call made
        // after holders exist does not reach them. A null listener leaves the holder with a null
        // click callback.
        holder.setItemClickListener(listener == null ? null : (ClickListener<UserView>) view -> listener.onClick(view.getUser()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull UserViewHolder holder, int position) {
        // The holder shows a user with its persona (a UserView).
        User user = this.users.get(position);
        UserView view = new UserView();
        view.setUser(user);
        // A user without a persona gets null personas, not an empty list.
        view.setPersonas(user.getPersona() != null ? java.util.Collections.singletonList(user.getPersona()) : null);
        holder.bind(view);
    }

    public final void setUserClickListener(@Nullable ClickListener<? super User> clickListener) {
        this.userClickListener = clickListener;
    }

    public final void updateUsers(@Nullable final List<User> list) {
        // A null list is ignored and the current rows stay as they are.
        if (list != null) {
            if (this.users.isEmpty()) {
                this.users.addAll(list);
                // For example, an empty adapter given 5 users calls notifyItemRangeInserted(0, 5)
                // and skips the diff.
                notifyItemRangeInserted(0, list.size());
                return;
            }
            // calculateDiff runs synchronously and reads this.users as the old list, so users must
            // still hold the old rows until it returns.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return UserListAdapter.this.users.size();
                }

                @Override
                public int getNewListSize() {
                    return list.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Row identity is the userUuid, so a user whose uuid changes counts as a
                    // removal plus an insertion.
                    return Intrinsics.areEqual(UserListAdapter.this.users.get(oldItemPosition).getUserUuid(), list.get(newItemPosition).getUserUuid());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    User user = list.get(newItemPosition);
                    User oldUser = UserListAdapter.this.users.get(oldItemPosition);
                    // Contents compare only the uuid and the persona display name, so changes to
                    // other User fields do not cause a rebind.
                    if (!Intrinsics.areEqual(user.getUserUuid(), oldUser.getUserUuid())) {
                        return false;
                    }
                    Persona persona = user.getPersona();
                    String displayName = persona != null ? persona.getDisplayName() : null;
                    Persona oldPersona = oldUser.getPersona();
                    if (!Intrinsics.areEqual(displayName, oldPersona != null ? oldPersona.getDisplayName() : null)) {
                        return false;
                    }
                    return true;
                }
            });
            // The rows are swapped after the diff and before dispatch, so getItemCount reports the
            // new size while the update callbacks run. An empty new list clears every row through
            // the diff.
            this.users.clear();
            this.users.addAll(list);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public UserListAdapter(@NotNull AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
        this.users = new ArrayList();
    }

    @NotNull
    public final AppCompatActivity activity;
    /**
     * updateUsers copies items into this list and never keeps the caller's list, so later changes
     * to that list do not show.
     */
    public List<User> users;
    @Nullable
    public ClickListener<? super User> userClickListener;
}
