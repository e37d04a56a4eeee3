/*
 * Supplies a RecyclerView with one row per FMMessage: each holder is inflated from
 * attachment_viewer_item, given the adapter's context and current click listener, and bound to a
 * message and its position. The listener is handed over only when a holder is created, so
 * setListener must run before the list first lays out for every row to receive it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.latch.app.R;

import java.util.ArrayList;

public class AttachmentViewerAdapter extends RecyclerView.Adapter<AttachmentViewHolder> {

    public final Context context;
    public AttachmentListener listener;
    public ArrayList<FMMessage> items = new ArrayList<>();

    public AttachmentViewerAdapter(Context context, ArrayList<FMMessage> items){
        this.context = context;
        // Keeps the caller's list object itself in place of the empty default list, so later
        // changes the caller makes to that list are what getItemCount and onBindViewHolder see.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        FMMessage item = items.get(position);
        holder.bind(item, position);
    }

    public void setListener(AttachmentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_viewer_item, parent, false);
        AttachmentViewHolder attachmentViewHolder = new AttachmentViewHolder(this.context, view);
        attachmentViewHolder.setClickListener(listener);
        return attachmentViewHolder;
    }
}
