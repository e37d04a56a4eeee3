/*
 * Shows a list of Attachment items in a RecyclerView, one data-bound row per item. setAttachments
 * replaces the whole list and redraws every row, and each row is told whether it is the last one
 * while more items are expected.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Attachment;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter listing a channel's file attachments.
 */
public final class ChannelFileAttachmentAdapter extends RecyclerView.Adapter<ChannelFileAttachmentViewHolder> {

  /**
   * Read on every bind, so changing it redraws nothing until the next bind or setAttachments call.
   */
  public boolean hasMore;

  /**
   * Overwritten by each onCreateViewHolder call, so it refers only to the newest row.
   */
  public ChannelFileAttachmentBinding binding;

  public final AppCompatActivity activity;

  public List<Attachment> attachments;

  /** Initializes a new instance of the
   * ChannelFileAttachmentAdapter class with the specified AppCompatActivity host. */
  public ChannelFileAttachmentAdapter(@org.jetbrains.annotations.NotNull AppCompatActivity activity) {
    this.activity = activity;

    this.attachments = new ArrayList<>();
  }

  /**
   * If data is the adapter's own list, clear() empties it first and the adapter ends up empty.
   */
  public final void setAttachments(@org.jetbrains.annotations.NotNull List<Attachment> data) {
    attachments.clear();
    attachments.addAll(data);

    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@org.jetbrains.annotations.NotNull ChannelFileAttachmentViewHolder holder, int position) {
    // Example: with 5 items and hasMore true, only position 4 is bound with true; with hasMore
    // false every row gets false.
    holder.bind(this.attachments.get(position), this.hasMore && position == getItemCount() - 1);
  }

  @Override
  public int getItemCount() {
    return this.attachments.size();
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public ChannelFileAttachmentViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
    ViewDataBinding viewBinding =
    DataBindingUtil.inflate(
    LayoutInflater.from(parent.getContext()),
    R.layout.view_holder_channel_file_attachment,
    parent,
    false
    );

    // Hold onto the bindings
    this.binding = (ChannelFileAttachmentBinding) viewBinding;

    return new ChannelFileAttachmentViewHolder(activity, this.binding);
  }
}
