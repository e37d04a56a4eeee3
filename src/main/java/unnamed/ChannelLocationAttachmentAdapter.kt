/*
 * Fills a RecyclerView of location rows from a list the adapter owns. setAttachments replaces the
 * whole list and redraws every row, onCreateViewHolder inflates the row layout with data binding,
 * and onBindViewHolder hands each attachment to its holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.models.Attachment
import com.latch.app.R

/**
 * The locations shared in a channel (ChannelLocationAttachmentsActivity): one address row
 * (ChannelLocationAttachmentViewHolder) per location attachment; a tap opens it on the map.
 */
class ChannelLocationAttachmentAdapter(private val context: Context) : RecyclerView.Adapter<ChannelLocationAttachmentViewHolder>() {
    private val attachments = mutableListOf<Attachment>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not change the rows.
     */
    fun setAttachments(list: List<Attachment>) {
        attachments.clear()
        attachments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = attachments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelLocationAttachmentViewHolder =
        ChannelLocationAttachmentViewHolder(context,
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_channel_location_attachment, parent, false))

    override fun onBindViewHolder(holder: ChannelLocationAttachmentViewHolder, position: Int) {
        // False hides each row's loader, so this list never shows one.
        holder.bind(attachments[position], false)
    }
}
