/*
 * Holds the views of one party row in a RecyclerView: an editable name field and a delete icon.
 * bind shows a party name without firing the shared text watcher. It also wires the delete icon to
 * report the row's position to deleteListener, which may be set or replaced at any time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PartyViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final EditText editText;
    @NotNull
    public final ImageView deleteButton;
    @NotNull
    public PartyAdapter.PartyNameWatcher customTextListener;
    /**
     * Read on each click, so a listener set after bind still receives clicks; while it is null,
     * clicks do nothing.
     */
    @Nullable
    public ClickListener<? super Integer> deleteListener;

    public PartyViewHolder(@NotNull Context context, @NotNull View itemView, @NotNull PartyAdapter.PartyNameWatcher customTextListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(customTextListener, "customTextListener");


        View partyNameView = itemView.findViewById(R.id.et_party_two);
        Intrinsics.checkExpressionValueIsNotNull(partyNameView, "itemView.findViewById(R.id.et_party_two)");
        // The row layout must contain et_party_two as an EditText and iv_delete as an ImageView. A
        // missing view makes the null check throw, and a view of the wrong type fails the cast.
        this.editText = (EditText) partyNameView;

        View deleteButton = itemView.findViewById(R.id.iv_delete);
        Intrinsics.checkExpressionValueIsNotNull(deleteButton, "itemView.findViewById(R.id.iv_delete)");
        this.deleteButton = (ImageView) deleteButton;

        this.customTextListener = customTextListener;
    }

    /**
     * Each call removes the watcher before setting the text and adds it back afterwards, so a
     * recycled holder bound again holds the watcher only once.
     */
    public final void bind(@NotNull String party, int position) {
        Intrinsics.checkParameterIsNotNull(party, "party");
        this.editText.removeTextChangedListener(this.customTextListener);
        this.editText.setText((CharSequence) party);
        this.editText.addTextChangedListener(this.customTextListener);
        // Each bind replaces the click listener. The position reported is therefore the one from
        // the most recent bind, not the row's current adapter position.
        this.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ClickListener<Integer> deleteListener = PartyViewHolder.this.getDeleteListener();
                if (deleteListener != null) {
                    deleteListener.onClick(Integer.valueOf(position));
                }
            }
        });
    }

    @Nullable
    public final ClickListener<Integer> getDeleteListener() {
        // The unchecked cast holds, since any listener accepting a supertype of Integer also
        // accepts the boxed position passed on click.
        return (ClickListener<Integer>) this.deleteListener;
    }

    public final void setDeleteListener(@Nullable ClickListener<? super Integer> clickListener) {
        this.deleteListener = clickListener;
    }

    @NotNull
    public final EditText getEditText() {
        return this.editText;
    }

    @NotNull
    public final ImageView getDeleteButton() {
        return this.deleteButton;
    }

    @NotNull
    public final PartyAdapter.PartyNameWatcher getCustomTextListener() {
        return this.customTextListener;
    }
}
