/*
 * Shows an editable list of party names, with one text field per row, and lets rows be added or
 * removed. The parties list is the data. Each view holder gets its own PartyNameWatcher, which
 * writes text changes back into that list at the position set during binding. When enabled is
 * false, rows are bound read-only with no delete button. Otherwise each bind points the watcher at
 * its row and fills the field from the list. The delete listener is reapplied on every bind, so a
 * new listener reaches existing rows at their next bind.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PartyAdapter extends RecyclerView.Adapter<PartyViewHolder> {

    public List<String> parties;
    @Nullable
    public ClickListener<? super Integer> itemPositionListener;

    @NotNull
    public final List<String> getParties() {
        return this.parties;
    }

    /**
     * An empty list is left alone. Otherwise the range change from position makes the following
     * rows rebind, so their watchers get the shifted indexes. For example, removing index 1 from
     * a, b, c, d leaves a, c, d, and the row showing c is rebound as position 1.
     */
    public final void removeParty(int position) {
        Collection<String> current = parties;
        if (current != null && !current.isEmpty()) {
            parties.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, this.getItemCount());
        }

    }

    public final void addParty(@NotNull String partyName) {
        Intrinsics.checkParameterIsNotNull(partyName, "partyName");
        parties.add(partyName);
        // After the add, the size is one larger, so getItemCount() - 1 is the new last index:
        // going from 2 names to 3 inserts row 2.
        this.notifyItemInserted(this.getItemCount() - 1);
    }

    public final void setParties(@Nullable List<String> newParties) {
        if (newParties == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The list is kept as given, not copied, so watcher edits and add or remove calls also
        // change the caller's list. A null argument throws NullPointerException.
        parties = newParties;
        this.notifyDataSetChanged();
    }

    public final void setItemPositionListener(@Nullable ClickListener<? super Integer> listener) {
        this.itemPositionListener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull PartyViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.setDeleteListener(itemPositionListener);
        Boolean enabled = this.enabled;
        // Only an explicit false makes rows read-only; null behaves like true.
        if (enabled != null && Intrinsics.areEqual(enabled, Boolean.valueOf(false))) {
            holder.getEditText().setEnabled(false);
            holder.getDeleteButton().setVisibility(View.GONE);
        } else {
            // Points this holder's watcher at its row, so typing updates the matching entry in
            // parties.
            holder.getCustomTextListener().setPosition(holder.getAdapterPosition());
            holder.getEditText().setText(parties.get(holder.getAdapterPosition()));
            holder.getEditText().requestFocus();

        }

        holder.bind(parties.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.parties.size();
    }

    @Override
    @NotNull
    public PartyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_party, parent, false);
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        PartyNameWatcher watcher = new PartyNameWatcher();
        return new PartyViewHolder(context, view, watcher);
    }

    public PartyAdapter(@NotNull Context context, @Nullable Boolean enabled) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.enabled = enabled;
        this.parties = new ArrayList<>();
        new ArrayList<>();
    }


    public final class PartyNameWatcher implements TextWatcher {
        /**
         * Stays 0 until setPosition is called during an enabled bind.
         */
        public int position;

        @Override
        public void afterTextChanged(@Nullable Editable s) {

        }

        @Override
        public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            // The whole current text replaces the entry at position. A null sequence is stored as
            // the text "null" by String.valueOf.
            PartyAdapter.getPartiesOf(PartyAdapter.this).set(position, String.valueOf(s));

        }

        public final void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Static accessor that the inner watcher uses to reach the parties list.
     */
    public static final List getPartiesOf(PartyAdapter partyAdapter) {
        return partyAdapter.parties;
    }


    @NotNull public final Context context;
    /**
     * Null counts as enabled; only false gives read-only rows.
     */
    @Nullable public final Boolean enabled;
}
