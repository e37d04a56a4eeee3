package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.ChannelFollower
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Row for one channel follower in a follower list (FollowerAdapter, view_holder_user): name, avatar,
 * and in a selectable list a selection box. A tap on the row goes to onItemSelectListener in a
 * selectable list and to onItemClickListener otherwise; a tap on the box toggles the follower's
 * selection through onItemRemoveListener; the chat button shows only when showChat is set.
 */
class FollowerViewHolder(
    private val context: Context,
    binding: ListItemBinding,
    private val isSelectable: Boolean,
    showChat: Boolean
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
    private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.cbx_user)
    private val colorPalette: ThemeColorPalette by inject()
    private val requestOptions = RequestOptions().placeholder(R.drawable.user_placeholder).transform(CircleCrop())

    var onItemClickListener: ClickListener<in ChannelFollower>? = null
    var onItemLongClickListener: ClickListener<in ChannelFollower>? = null
    var onItemSelectListener: ClickListener<in ChannelFollower>? = null
    var onItemRemoveListener: ClickListener<in ChannelFollower>? = null

    init {
        binding.setViewModel(colorPalette)
        checkBox.visibility = if (isSelectable) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.iv_chat).visibility = if (showChat) View.VISIBLE else View.GONE
    }

    fun bind(follower: ChannelFollower, inSelection: Boolean, isSelected: Boolean) {
        val persona = follower.user?.persona
        titleView.text = persona?.displayName
        val icon = persona?.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
        Glide.with(context).load(icon?.url).apply(requestOptions).into(avatarView)
        checkBox.isChecked = inSelection && isSelected
        checkBox.setOnClickListener { onItemRemoveListener?.onClick(follower) }
        itemView.setOnClickListener {
            val listener: ClickListener<in ChannelFollower>? = if (isSelectable) onItemSelectListener else onItemClickListener
            listener?.onClick(follower)
        }
        itemView.setOnLongClickListener {
            onItemLongClickListener?.onClick(follower)
            onItemLongClickListener != null
        }
    }

    companion object
}
