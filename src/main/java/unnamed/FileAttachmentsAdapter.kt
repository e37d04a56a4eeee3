package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.latch.app.R

/**
 * The link messages of a room (its info screen's links tab), one chat link row each with its
 * preview; a tap opens the link.
 */
class FileAttachmentsAdapter(private val activity: AppCompatActivity) : RecyclerView.Adapter<LinkMessageViewHolder>() {
    private val messages = mutableListOf<FMMessage>()

    fun setMessages(list: List<FMMessage>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkMessageViewHolder =
        LinkMessageViewHolder(
            activity, false,
            DataBindingUtil.inflate<ItemBinding>(LayoutInflater.from(activity), R.layout.chat_item_link_receive, parent, false),
            activity
        )

    override fun onBindViewHolder(holder: LinkMessageViewHolder, position: Int) {
        holder.bind(messages[position], false)
    }
}
