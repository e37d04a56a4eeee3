package unnamed

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage

/**
 * Chat row of a plain text message, sent or received (chat_item_text_send / _receive): the body
 * goes into tv_message; bubble colour, sender, status and time are the base holder's.
 */
class TextMessageViewHolder(
    context: Context,
    isGroup: Boolean,
    binding: ViewDataBinding,
    viewLifecycleOwner: LifecycleOwner
) : MessageViewHolder(context, isGroup, binding.root, viewLifecycleOwner) {

    override fun bind(fmMessage: FMMessage, isActive: Boolean) {
        super.bind(fmMessage, isActive)
        messageText?.text = fmMessage.body
    }
}
