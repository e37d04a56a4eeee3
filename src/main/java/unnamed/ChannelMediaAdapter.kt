package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.l4b.app.repository.models.Attachment
import com.latch.app.R

/**
 * The image and video grid of a channel's media screen (ChannelMediaAttachmentsActivity): one
 * thumbnail row (ChannelMediaViewHolder) per attachment; a tap opens the image viewer or the video
 * player.
 */
class ChannelMediaAdapter(private val context: Context) : RecyclerView.Adapter<ChannelMediaViewHolder>() {
    private val items = mutableListOf<Attachment>()

    fun setItems(list: List<Attachment>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelMediaViewHolder =
        ChannelMediaViewHolder(context,
            LayoutInflater.from(context).inflate(R.layout.view_holder_channel_media, parent, false),
            Glide.with(context))

    override fun onBindViewHolder(holder: ChannelMediaViewHolder, position: Int) {
        holder.bind(items[position], false)
    }
}
