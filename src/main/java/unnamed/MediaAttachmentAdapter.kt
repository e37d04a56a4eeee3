package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.latch.app.R

/**
 * The image and video messages of a room (its info screen's media grid), one chat image row each
 * with its thumbnail; a tap opens the attachment viewer, as in the chat.
 */
class MediaAttachmentAdapter(
    private val activity: AppCompatActivity,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<ChatAttachmentViewHolder>() {
    private val messages = mutableListOf<FMMessage>()

    fun setMessages(list: List<FMMessage>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatAttachmentViewHolder =
        ChatAttachmentViewHolder(
            activity, false,
            DataBindingUtil.inflate<ChatAttachmentBindingAlt>(LayoutInflater.from(activity), R.layout.chat_item_image_receive, parent, false),
            lifecycleOwner
        )

    override fun onBindViewHolder(holder: ChatAttachmentViewHolder, position: Int) {
        holder.bind(messages[position], false)
    }
}
