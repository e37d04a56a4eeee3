/*
 * Keeps a list of attachment selections for a RecyclerView and creates one data-bound view holder
 * per row. setAttachments refills the list, keeping at most one selection per file, and refreshes
 * every row. onCreateViewHolder inflates the row layout and gives the new holder the current
 * listeners. onBindViewHolder hands each holder its selection and its position. In the shown
 * methods, the list made in the constructor is refilled in place and never replaced.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows attachment selections through AttachmentMediaViewHolder. The listeners are handed to each
 * holder when it is created, so a listener set later reaches only holders created after that.
 */
public final class AttachmentMediaAdapter extends RecyclerView.Adapter<AttachmentMediaViewHolder> {
    @Nullable public ClickListener<? super Integer> positionListener;
    @Nullable public ClickListener<? super AttachmentSelection> attachmentListener;
    public List<AttachmentSelection> attachments;
    /**
     * Holds the binding of the most recently created holder; each onCreateViewHolder call
     * overwrites it.
     */
    public AttachmentMediaBinding mediaBinding;
    public final Context context;

    public final void setAttachments(@NotNull List<AttachmentSelection> newAttachments) {
        Intrinsics.checkParameterIsNotNull(newAttachments, "newAttachments");
        // The list is cleared first, so duplicates are checked only within newAttachments, and the
        // first selection per file wins in the given order. For example, selections with files a,
        // b, a become a, b, so three inputs give two rows.
        this.attachments.clear();
        if (!newAttachments.isEmpty()) {
            for (AttachmentSelection attachment : newAttachments) {
                Collection<AttachmentSelection> current = this.attachments;
                boolean isNew = true;
                // Skip attachments whose file is already in the list
                if (current != null && !current.isEmpty()) {
                    Iterator<AttachmentSelection> iterator = this.attachments.iterator();
                    while (iterator.hasNext()) {
                        // Intrinsics.areEqual is a null-safe equals, so two selections whose files
                        // are both null also count as the same file.
                        if (Intrinsics.areEqual(iterator.next().getFile(), attachment.getFile())) {
                            isNew = false;
                        }
                    }
                    if (!isNew) {
                        continue;
                    }
                }

                this.attachments.add(attachment);
            }
        }

        // The whole list was rebuilt, so every row is rebound rather than notifying single
        // changes.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull AttachmentMediaViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position indexes attachments directly; it is in range because getItemCount reports
        // that list's size.
        holder.bind(this.attachments.get(position), position);
    }

    public final void setAttachmentListener(@Nullable ClickListener<? super AttachmentSelection> listener) {
        this.attachmentListener = listener;
    }

    public final void setPositionListener(@Nullable ClickListener<? super Integer> listener) {
        this.positionListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override
    @NotNull
    public AttachmentMediaViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_attachment_media, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…ent_media, parent, false)");
        this.mediaBinding = (AttachmentMediaBinding) binding;
        Object companion = AttachmentMediaViewHolder.$$delegatedProperties;
        Context context = this.context;
        AttachmentMediaBinding mediaBinding = this.mediaBinding;
        // If the field is empty, this stops with an uninitialized-property error named "binding"
        // instead of building a holder.
        if (mediaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AttachmentMediaViewHolder holder = new AttachmentMediaViewHolder(context, mediaBinding);
        holder.setAttachmentListener(this.attachmentListener);
        holder.setPositionListener(this.positionListener);
        return holder;
    }

    public AttachmentMediaAdapter(@NotNull Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.attachments = new ArrayList<>();
    }
}
