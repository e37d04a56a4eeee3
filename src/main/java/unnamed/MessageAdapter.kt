package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.latch.app.R

/**
 * The file messages of a room (its info screen's files tab), one chat file row each: a tap
 * downloads the file and then opens it, as in the chat.
 */
class MessageAdapter(
    private val activity: AppCompatActivity,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<FMMessage, FileMessageViewHolder>(SameMessage) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileMessageViewHolder =
        FileMessageViewHolder(
            activity, false,
            DataBindingUtil.inflate<ItemFileMessageTemplateBinding>(LayoutInflater.from(activity), R.layout.chat_item_file_receive, parent, false),
            lifecycleOwner
        )

    override fun onBindViewHolder(holder: FileMessageViewHolder, position: Int) {
        holder.bind(getItem(position), false)
    }

    object SameMessage : DiffUtil.ItemCallback<FMMessage>() {
        override fun areItemsTheSame(oldItem: FMMessage, newItem: FMMessage) = oldItem.messageId == newItem.messageId
        override fun areContentsTheSame(oldItem: FMMessage, newItem: FMMessage) = oldItem == newItem
    }
}
