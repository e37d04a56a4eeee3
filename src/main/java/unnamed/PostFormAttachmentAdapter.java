/*
 * A RecyclerView adapter that shows compose attachments, one row per item, inflating the same
 * attachment layout for each. setAttachments replaces the whole backing list and triggers a full
 * rebind. The two click listeners are handed to each view holder only when it is created. Binding
 * passes the item and its position to PostFormAttachmentViewHolder.bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostFormAttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   /**
    * The backing list is owned by the adapter; callers' elements are copied in, so later changes
    * to the caller's list don't show until setAttachments is called again.
    */
   public List<ComposeAttachment> ExecutorAttachmentInfo;
   @Nullable
   public ClickListener<? super Integer> onPositionClickListener;
   @Nullable
   public ClickListener<? super ComposeAttachment> onAttachmentClickListener;

   public PostFormAttachmentAdapter(@NotNull Context context) {
      super();
      this.context = context;
      this.ExecutorAttachmentInfo = (List)(new ArrayList());
   }

   public final void setAttachments(@NotNull List<? extends ComposeAttachment> attachmentInfoList) {
      this.ExecutorAttachmentInfo.clear();
      this.ExecutorAttachmentInfo.addAll(attachmentInfoList);
      // No per-item diff is computed, so every visible row is rebound, even for a one-item change.
      this.notifyDataSetChanged();
   }

   public final void setOnAttachmentClickListener(@Nullable ClickListener<? super ComposeAttachment> listener) {
      this.onAttachmentClickListener = listener;
   }

   public final void setOnPositionClickListener(@Nullable ClickListener<? super Integer> listener) {
      this.onPositionClickListener = listener;
   }

   @Override
   public int getItemCount() {
      return this.ExecutorAttachmentInfo.size();
   }

   // Each position gets its own view type, so onCreateViewHolder receives the position.
   @Override
   public int getItemViewType(int position) {
      return position;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
      ComposeAttachment item = (ComposeAttachment)this.ExecutorAttachmentInfo.get(position);
      // Holders of any other type are left unbound; onCreateViewHolder here only produces
      // PostFormAttachmentViewHolder.
      if (viewHolder instanceof PostFormAttachmentViewHolder) {
         ((PostFormAttachmentViewHolder)viewHolder).bind(item, position);
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // The view type equals the position, so this get throws IndexOutOfBoundsException if the
      // type is not a valid index into the current list.
      this.ExecutorAttachmentInfo.get(viewType);
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_attachment_2, parent, false);
      Context context = this.context;
      PostFormAttachmentViewHolder holder = new PostFormAttachmentViewHolder(context, view);
      // Listeners are read once here, so a listener set after a holder exists reaches only holders
      // created later, not rows already on screen.
      holder.setAttachmentListener(this.onAttachmentClickListener);
      holder.setDeleteListener(this.onPositionClickListener);
      return (RecyclerView.ViewHolder)holder;
   }
}
