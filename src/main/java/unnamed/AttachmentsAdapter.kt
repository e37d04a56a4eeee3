/*
 * RecyclerView adapter for a list of attachments: each row inflates the link attachment layout
 * through data binding, and the row's item is passed to LinkPreviewViewHolder.bindAttachment.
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
 * The links shared in a channel (ChannelLinkAttachmentsActivity): one link preview row
 * (LinkPreviewViewHolder) per link attachment; a tap opens the link.
 */
class AttachmentsAdapter(private val context: Context) : RecyclerView.Adapter<LinkPreviewViewHolder>() {
    private val items = mutableListOf<Attachment>()

    /**
     * The whole list is replaced and every row is redrawn; the items are copied, so later changes
     * to the caller's list do not show.
     */
    fun setItems(list: List<Attachment>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkPreviewViewHolder =
        LinkPreviewViewHolder(context,
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_channel_link_attachment, parent, false))

    override fun onBindViewHolder(holder: LinkPreviewViewHolder, position: Int) {
        holder.bindAttachment(items[position], false)
    }
}
