/*
 * Shows workspaces in a RecyclerView, each row with the workspace name and a rounded icon image,
 * capped at five rows until expand is called. updateWorkspaces either fills an empty list directly
 * or diffs old against new by uuid and name before replacing the backing list. onCreateViewHolder
 * inflates a data-bound row and hands it the current listener. The view holder's bind loads the
 * avatar with Glide and forwards row clicks to the binding's listener with the bound workspace.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.entity.Workspace;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class WorkspaceSelectAdapter extends RecyclerView.Adapter<WorkspaceSelectAdapter.WorkspaceViewHolder> {

    @NotNull
    public AppCompatActivity activity;

    @NotNull
    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    /**
     * Reads the full backing list, not the capped view, so positions past five resolve here even
     * while collapsed; an index outside the list throws from List.get.
     */
    @Nullable
    public final Workspace getWorkspace(int position) {
        List workspaces;
        workspaces = this.workspaces;
        return (Workspace) workspaces.get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull WorkspaceViewHolder workspaceViewHolder, int position) {
        // RecyclerView only passes positions below getItemCount, which never exceeds the list
        // size, so this lookup stays in range.
        List list = this.workspaces;
        Workspace workspace = (Workspace) list.get(position);
        workspaceViewHolder.bind(workspace);
    }

    /**
     * Null input is ignored and leaves the current rows untouched.
     */
    public final void updateWorkspaces(@Nullable List<Workspace> workspaces) {
        if (workspaces != null) {
            // A first load skips diffing and inserts the visible rows at position 0.
            if (this.workspaces.isEmpty()) {
                this.workspaces.addAll(workspaces);
                // getItemCount is read after addAll, so with eight workspaces while collapsed it
                // reports 5 and only rows 0 to 4 are announced.
                notifyItemRangeInserted(0, getItemCount());
            } else {
                // The diff must be computed before the backing list is cleared, because the
                // callbacks read the old list through this.workspaces while the new list is the
                // parameter.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        // Content counts as unchanged only when both uuid and name match; a change
                        // in any other field, such as attachments, does not mark the row as
                        // changed.
                        return Objects.equals(workspaces.get(newItemPosition).getUuid(), WorkspaceSelectAdapter.this.workspaces.get(oldItemPosition).getUuid()) && Objects.equals(workspaces.get(newItemPosition).getName(), WorkspaceSelectAdapter.this.workspaces.get(oldItemPosition).getName());
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        // Identity is the uuid alone, so a renamed workspace with the same uuid is
                        // reported as changed in place rather than removed and reinserted.
                        return Objects.equals(WorkspaceSelectAdapter.this.workspaces.get(oldItemPosition).getUuid(), workspaces.get(newItemPosition).getUuid());
                    }

                    @Override
                    public int getOldListSize() {
                        // The old size is the visible count, not the full list, matching what the
                        // RecyclerView currently shows.
                        return WorkspaceSelectAdapter.this.getItemCount();
                    }

                    @Override
                    public int getNewListSize() {
                        // Applies the same five-row cap as getItemCount, e.g. twelve new
                        // workspaces while collapsed give 5, so the diff only covers rows that
                        // will be displayed.
                        return expanded ? workspaces.size() : Math.min(5, workspaces.size());
                    }
                });
                this.workspaces.clear();
                this.workspaces.addAll(workspaces);
                // Dispatching after the swap means rows rebound from these notifications read the
                // new list.
                diffResult.dispatchUpdatesTo(this);
            }
        }
    }

    public final void setListener(@Nullable final ClickListener<? super Workspace> workspaceClickListener) {
        this.listener = workspaceClickListener;
    }

    public BusinessViewHolderBinding binding;

    @Nullable
    public ClickListener<? super Workspace> listener;

    public List<Workspace> workspaces;

    // When false, at most five workspaces are shown.
    public boolean expanded;

    public final boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Returns the full list size regardless of the five-row cap, and 0 for a null or empty list.
     */
    public final int getWorkspaceCount() {
        List workspaces;
        workspaces = this.workspaces;
        boolean flag = workspaces == null || workspaces.isEmpty();
        if (flag == false) return this.workspaces.size();
        else return 0;
    }

    public final void collapse() {
        this.expanded = false;
        // A whole-list refresh is used because the visible count jumps between five and the full
        // size without per-row notifications.
        notifyDataSetChanged();
    }

    public final void expand() {
        this.expanded = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List workspaces;
        // With six workspaces and expanded false, 6 is at least 5 so 5 is returned; with three it
        // falls through and returns 3.
        if (!expanded) {
            workspaces = this.workspaces;
            byte i = 5;
            if (workspaces.size() >= i) {
                return i;
            }
        }
        workspaces = this.workspaces;
        return workspaces.size();
    }

    @Override
    @NotNull
    public WorkspaceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each created holder's binding also replaces the adapter's binding field, so that field
        // refers to the most recently inflated row.
        BusinessViewHolderBinding businessViewHolderBinding = (BusinessViewHolderBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.business_view_holder, parent, false);
        this.binding = businessViewHolderBinding;
        // The listener is copied into the binding at inflation time; the row's click handler later
        // reads it back from the binding.
        this.binding.setListener(listener);
        return new WorkspaceViewHolder(this.binding);
    }


    public WorkspaceSelectAdapter(@NotNull AppCompatActivity context) {
        super();
        activity = context;
        // Starts empty so the first non-null updateWorkspaces takes the direct insert path.
        workspaces = new ArrayList<>();
    }


    public final class WorkspaceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Built once per holder: the placeholder drawable shows while the image loads, and corners
         * are rounded with radius 25.
         */
        @NotNull
        public final RequestOptions requestOptions;
        public final BusinessViewHolderBinding binding;

        public final void bind(@NotNull final Workspace workspace) {
            TextView titleView = this.binding.tvWorkspaceTitle;
            titleView.setText((CharSequence) workspace.getName());
            Iterable attachments = workspace.getAttachments();
            Attachment attachment = null;
            // The icon attachment, if any, is shown as the workspace avatar.
            if (attachments != null) {
                // The first ICON attachment wins; later ones are ignored, and the avatar stays
                // null when none matches.
                for (Object element : attachments) {
                    Attachment candidate = (Attachment) element;
                    if (candidate.getCategory() == AttachmentCategory.ICON) {
                        attachment = candidate;
                        break;
                    }
                }
            }
            Attachment avatar = attachment;
            AppCompatActivity context = WorkspaceSelectAdapter.this.getActivity();
            // Glide.with(activity) ties the image request to the activity's lifecycle.
            Glide.with(context).load(avatar).apply(this.requestOptions).into(this.binding.ivWorkspaceAvatar);
            // The click listener is set again on each bind, so a click reports the workspace most
            // recently bound to this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ClickListener clickListener = binding.getListener();
                    if (clickListener != null) {
                        clickListener.onClick(workspace);
                    }
                }
            });
        }


        public WorkspaceViewHolder(@NotNull BusinessViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.requestOptions = (RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.drawable.ic_workspace_avatar)).transform(new RoundedCorners(25));
        }

    }
}
