/*
 * Displays room participants and keeps its own list in step with each new participant list through
 * DiffUtil, so only changed rows are redrawn. Each row is bound with the current user's role. The
 * three callbacks are handed to each view holder when the holder is created. An update that
 * arrives while the list is empty is reported as a plain insert. Later updates are diffed against
 * the old contents by user UUID and display name.
 */
package unnamed;

import com.l4b.app.rooms.RoomDetailViewModel;
import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class GroupUserAdapter extends RecyclerView.Adapter<GroupUserViewHolder> {

    @NotNull
    public final Context context;
    /**
     * Owned by the adapter and never replaced; setParticipants copies new entries into it, so
     * later changes to the caller's list do not show up here.
     */
    public List<RoomDetailViewModel.ParticipantView> items;

    /**
     * The three callbacks below are read only in onCreateViewHolder, so they need to be set before
     * rows are first created.
     */
    @Nullable
    public PositionCallback<? super RoomDetailViewModel.ParticipantView> secondaryActionCallback;

    @Nullable
    public PositionCallback<? super RoomDetailViewModel.ParticipantView> primaryActionCallback;

    @Nullable
    public ClickListener<? super RoomDetailViewModel.ParticipantView> callLogListener;

    public FMParticipantRole role;

    public GroupUserAdapter(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Static accessor that the anonymous DiffUtil callback uses to read the old list.
     */
    public static final List getItems(GroupUserAdapter groupUserAdapter) {
        return groupUserAdapter.items;
    }

    @Override
    public void onBindViewHolder(@NotNull GroupUserViewHolder groupUserViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(groupUserViewHolder, "holder");
        // Uses the role held right now; setCurrentUserRole sends no notification, so rows already
        // on screen keep the old role until they are bound again.
        groupUserViewHolder.bind(this.items.get(position), this.role);
    }

    public final void setCurrentUserRole(@Nullable FMParticipantRole fMParticipantRole) {
        this.role = fMParticipantRole;
    }

    /**
     * A null list is ignored, and the current rows stay as they are.
     */
    public final void setParticipants(@Nullable List<RoomDetailViewModel.ParticipantView> list) {
        if (list != null) {
            // With no old rows there is nothing to diff, so the whole new list is reported as one
            // insert starting at position 0.
            if (this.items.isEmpty()) {
                this.items.addAll(list);
                notifyItemRangeInserted(0, list.size());
                return;
            }

            DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                // DiffUtil calls this only for pairs that areItemsTheSame matched; the contents
                // count as equal when the persona display names match, and a missing persona or
                // name on both sides also counts as equal.
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // oldItemPosition indexes the old list (items) and newItemPosition the new one.
                    UserView userView = ((RoomDetailViewModel.ParticipantView) list.get(newItemPosition)).getUserView();
                    UserView userView2 = ((RoomDetailViewModel.ParticipantView) GroupUserAdapter.getItems(GroupUserAdapter.this).get(oldItemPosition)).getUserView();
                    if (Intrinsics.areEqual(userView.getUser().getUserUuid(), userView2.getUser().getUserUuid())) {
                        Persona persona = userView.getPersona();
                        String display = null;
                        String displayName = persona != null ? persona.getDisplayName() : null;
                        Persona persona2 = userView2.getPersona();
                        if (persona2 != null) {
                            display = persona2.getDisplayName();
                        }
                        if (Intrinsics.areEqual(displayName, display)) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Two rows are the same participant when their user UUIDs match, so a renamed
                    // user is reported as changed rather than removed and added again.
                    return Intrinsics.areEqual(((RoomDetailViewModel.ParticipantView) GroupUserAdapter.getItems(GroupUserAdapter.this).get(oldItemPosition)).getUserView().getUser().getUserUuid(), ((RoomDetailViewModel.ParticipantView) list.get(newItemPosition)).getUserView().getUser().getUserUuid());
                }

                @Override
                public int getNewListSize() {
                    return list.size();
                }

                @Override
                public int getOldListSize() {
                    return GroupUserAdapter.getItems(GroupUserAdapter.this).size();
                }
            });

            Intrinsics.checkExpressionValueIsNotNull(calculateDiff, "DiffUtil.calculateDiff(o\u2026     }\n                })");
            // The diff is computed while items still holds the old rows, and items must hold the
            // new rows before dispatchUpdatesTo, because the notifications it sends trigger
            // rebinding from items. For example, old [A, B] and new [B renamed, C] give A removed,
            // B changed and C inserted.
            this.items.clear();
            this.items.addAll(list);
            calculateDiff.dispatchUpdatesTo(this);
        }
    }

    public final void setClickListener(@Nullable ClickListener<? super RoomDetailViewModel.ParticipantView> callLogListener) {
        // Stored as callLogListener and handed to each holder through setCallLogListener.
        this.callLogListener = callLogListener;
    }

    public final void setItemClickListener(@Nullable PositionCallback<? super RoomDetailViewModel.ParticipantView> userActionCallback) {
        // The item-click callback becomes the holders' primary action.
        this.primaryActionCallback = userActionCallback;
    }

    public final void setRemoveListener(@Nullable PositionCallback<? super RoomDetailViewModel.ParticipantView> userActionCallback) {
        // The remove callback becomes the holders' secondary action.
        this.secondaryActionCallback = userActionCallback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @NotNull
    public GroupUserViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_holder_group_user, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026roup_user, parent, false)");

        GroupUserViewHolder groupUserViewHolder = new GroupUserViewHolder(this.context, (GroupUserItemBinding) inflated);
        groupUserViewHolder.setCallLogListener(this.callLogListener);
        groupUserViewHolder.setSecondaryActionCallback(this.secondaryActionCallback);
        groupUserViewHolder.setPrimaryActionCallback(this.primaryActionCallback);
        return groupUserViewHolder;
    }
}
