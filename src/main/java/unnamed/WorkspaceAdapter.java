/*
 * A RecyclerView adapter that shows a nullable list of Workspace items, each with an avatar, a
 * name and a new-item indicator. For each row it takes the first ICON attachment and works out an
 * image url, falling back to a drawable. The avatar's overlay color and corner size depend on the
 * row position and the workspace's new flag. Clicks on a row's layout go to the optional listener
 * with the holder's adapter position, and a null list gives zero rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Qualities;
import com.l4b.app.repository.models.entity.Workspace;
import com.latch.app.R;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkspaceAdapter extends RecyclerView.Adapter<WorkspaceAdapter.WorkspaceViewHolder> {
    public List<Workspace> workspaces;
    public OnItemClickListener listener;

    public WorkspaceAdapter(@Nullable List<Workspace> workspaces, @Nullable OnItemClickListener listener) {
        this.workspaces = workspaces;
        this.listener = listener;
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_workspace_avatar)
                .transform(new RoundedCorners(25));
    }

    /**
     * Returns null when the list is null or when the entry itself is null; the position goes
     * straight to List.get without a range check.
     */
    @Nullable
    public final Workspace getItem(int position) {
        List<Workspace> workspaces = this.workspaces;
        return workspaces != null ? workspaces.get(position) : null;
    }

    @Override
    public int getItemCount() {
        List<Workspace> workspaces = this.workspaces;
        if (workspaces == null) {
            return 0;
        }
        return workspaces.size();
    }

    @Override
    public void onBindViewHolder(@NotNull WorkspaceViewHolder holder, int position) {
        // A null workspace gives no attachments, so the row falls back to the default avatar, and
        // it also gives no name.
        Workspace workspace = workspaces != null ? workspaces.get(position) : null;
        Iterable<Attachment> attachments = workspace != null ? workspace.getAttachments() : null;
        Attachment icon = null;
        if (attachments != null) {
            for (Attachment attachment : attachments) {
                if (attachment.getCategory() == AttachmentCategory.ICON) {
                    icon = attachment;
                    break;
                }
            }
        }

        Collection<Qualities> qualities = icon != null ? icon.getQualities() : null;
        Object imageUrl;
        // A non-empty qualities list takes priority over the icon's own url. For example, [LOW a,
        // HIGH b, LOW c] gives c, while [HIGH b] alone gives an empty string, which is not null
        // and so does not switch to the default avatar drawable.
        if (qualities != null && !qualities.isEmpty()) {
            // The last low quality entry wins; an empty url is used when there is none
            imageUrl = "";
            for (Qualities quality : icon.getQualities()) {
                if (quality.getReference() == AttachmentQualityCategory.LOW) {
                    imageUrl = quality.getUrl();
                }
            }
        } else if (icon != null) {
            imageUrl = icon.getUrl();
        } else {
            imageUrl = null;
        }

        Workspace indicatedWorkspace = workspaces != null ? workspaces.get(position) : null;
        Boolean newIndication = indicatedWorkspace != null ? indicatedWorkspace.getNewIndication() : null;
        // A null workspace or a null new flag counts as false.
        boolean isCurrentIndication = newIndication != null ? newIndication : false;
        // Only the first row gets the orange overlay color; every later row gets white.
        int currentIndicationColor = position < 1 ? R.color.tutorial_orange : R.color.white;
        Object currentImage = imageUrl == null ? Integer.valueOf(R.drawable.ic_workspace_avatar) : imageUrl;
        // The corner size is 3 only for rows after the first that are not flagged new. For
        // example, position 0 gives 6, position 2 flagged new gives 6, and position 2 not flagged
        // gives 3.
        int currentCornerSize = position >= 1 && !isCurrentIndication ? 3 : 6;
        BitmapUtils.loadRoundedImageWithOverlay((ImageView) holder.itemView.findViewById(ViewIds.iv_workspace_avatar),
                currentImage, true, R.color.background_grey, currentIndicationColor, 28,
                R.drawable.ic_workspace_avatar, currentCornerSize, true);

        TextView nameView = (TextView) holder.itemView.findViewById(ViewIds.tv_workspace_name);
        String name = null;
        if (workspaces != null) {
            Workspace namedWorkspace = workspaces.get(position);
            if (namedWorkspace != null) {
                name = namedWorkspace.getName();
            }
        }
        nameView.setText(name);

        RelativeLayout newIndicator = (RelativeLayout) holder.itemView.findViewById(ViewIds.ryt_new_indicator);
        // Visibility is set on every bind, both shown and hidden, so a recycled row never keeps
        // the previous workspace's indicator.
        newIndicator.setVisibility(isCurrentIndication ? View.VISIBLE : View.GONE);
    }

    @Override
    @NotNull
    public WorkspaceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_view_workspaces, parent, false);

        return new WorkspaceViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(@Nullable View view, int position);
    }

    /**
     * It is an inner class, so onClick reads the adapter's listener field when the click happens.
     */
    public final class WorkspaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @NotNull
        public final RelativeLayout layout;

        public WorkspaceViewHolder(@NotNull View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.rl_workspae);
            layout.setClickable(true);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(@Nullable View view) {
            OnItemClickListener clickListener = listener;
            if (clickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION when the holder is no longer
                // bound, and the listener receives that value as it is.
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
