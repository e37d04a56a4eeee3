/*
 * Binds a list held by reference, possibly null, to thumbnail rows. Remove clicks go out through
 * the listener as positions, and a click never changes the list itself. setAttachments swaps the
 * list and redraws every row, while removeAttachment edits it in place, so its caller has to
 * notify the adapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.models.Attachment
import com.latch.app.R

/**
 * The task forms' images and videos: a thumbnail of each, a video mark, and a remove icon (shown
 * when removable) that reports the row's position, as AttachmentAdapter does for documents.
 */
class MediaAdapter(
    private var attachments: ArrayList<Attachment>?,
    private val context: Context,
    private val listener: ItemClickListener?,
    private val removable: Boolean
) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    interface ItemClickListener {
        fun onMediaRemoveClick(view: View?, position: Int)
    }

    class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_attachment)
        val videoMark: ImageView = view.findViewById(R.id.iv_video)
        val remove: ImageView = view.findViewById(R.id.iv_delete)
    }

    /**
     * Returns null only when no list is set; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getAttachment(index: Int): Attachment? = attachments?.get(index)

    fun setAttachments(attachments: ArrayList<Attachment>?) {
        this.attachments = attachments
        notifyDataSetChanged()
    }

    /** Removes the item from the held list (the caller's list) without notifying, like AttachmentAdapter. */
    fun removeAttachment(index: Int): ArrayList<Attachment>? {
        attachments?.removeAt(index)
        return attachments
    }

    /**
     * A null list shows zero rows, so the !! in onBindViewHolder is never reached with a null
     * list.
     */
    override fun getItemCount() = attachments?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MediaViewHolder(
        LayoutInflater.from(context).inflate(R.layout.view_holder_attachment_media, parent, false)
    )

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val attachment = attachments!![position]
        // A local file is loaded in preference to the remote url.
        Glide.with(context).load(attachment.file ?: attachment.url).into(holder.image)
        holder.videoMark.visibility =
            if (attachment.attachmentType == AttachmentType.VIDEO) View.VISIBLE else View.GONE
        holder.remove.visibility = if (removable) View.VISIBLE else View.GONE
        // The position is read at click time, not bind time, so it follows later moves. It can be
        // RecyclerView.NO_POSITION (-1) while a change is pending.
        holder.remove.setOnClickListener { listener?.onMediaRemoveClick(it, holder.adapterPosition) }
    }
}
