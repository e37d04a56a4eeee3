/*
 * Shows a list of content reactions in a RecyclerView and can mark the last row as a footer.
 * setContents replaces the adapter's own list and triggers a full rebind. onCreateViewHolder
 * inflates a data-binding layout and hands the activity to each ReactionViewHolder.
 * onBindViewHolder passes each holder its item and a flag saying whether it is the footer row.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.view.ContentReactionWithUser;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ContentReactionAdapter extends RecyclerView.Adapter<ReactionViewHolder> {

    public final AppCompatActivity mContext;

    @NotNull
    public List<ContentReactionWithUser> contents;

    /**
     * Only affects binding, and changing it does not refresh rows on its own, so call setContents
     * or notify afterwards for the change to show.
     */
    public boolean showFooter;

    public ContentReactionAdapter(@NotNull AppCompatActivity mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.mContext = mContext;
        this.contents = (List)new ArrayList();
    }

    public final void setContents(@NotNull List<ContentReactionWithUser> newContents) {
        Intrinsics.checkParameterIsNotNull(newContents, "contents");
        this.contents.clear();
        this.contents.addAll(newContents);
        // Rebinds every row, which also recomputes which row carries the footer flag.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull ReactionViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The footer flag is true only for the last position when showFooter is set; with 3 items
        // and showFooter true, only position 2 gets true.
        holder.bind(this.contents.get(position), this.showFooter && position == this.getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return this.contents.size();
    }

    @Override
    @NotNull
    public ReactionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The parent supplies layout params, but attachToParent is false because RecyclerView
        // attaches the item view itself.
        ContentReactionItemBinding binding = (ContentReactionItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_content_reaction, parent, false);
        Object properties = ReactionViewHolder.delegatedProperties;
        AppCompatActivity activity = this.mContext;
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new ReactionViewHolder(activity, binding);
    }
}
