package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.User
import com.latch.app.R

/**
 * The users of a contact picker, page after page: each row shows the user's name and avatar, and
 * on a selectable list a tick while the user is among the selected chips. A tap hands the user to
 * the click listener.
 */
class UserListAdapter3(private val activity: AppCompatActivity, private val selectable: Boolean) :
    RecyclerView.Adapter<UserListAdapter3.UserRowHolder>() {
    private val users = ArrayList<User>()
    private val selectedUuids = HashSet<String>()
    private var clickListener: ClickListener<User>? = null
    private val requestOptions = RequestOptions().placeholder(R.drawable.user_placeholder).transform(CircleCrop())

    fun setClickListener(listener: ClickListener<User>?) {
        clickListener = listener
    }

    /** Appends the users not listed yet (matched by uuid). */
    fun addUsers(list: List<User>) {
        val known = users.mapTo(HashSet()) { it.userUuid }
        val added = list.filter { known.add(it.userUuid) }
        if (added.isEmpty()) return
        val start = users.size
        users.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    /** Marks the users of these chips as selected. */
    fun setUsers(chips: List<ChipItem>) {
        selectedUuids.clear()
        chips.forEach { chip -> (chip.user?.userUuid ?: chip.id)?.let { selectedUuids.add(it) } }
        notifyDataSetChanged()
    }

    /** Empties the list; the next addUsers fills it again. */
    fun reset() {
        users.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserRowHolder =
        UserRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_user, parent, false))

    override fun onBindViewHolder(holder: UserRowHolder, position: Int) {
        val user = users[position]
        holder.title.text = user.persona?.displayName
        holder.chat.visibility = View.GONE
        holder.check.visibility = if (selectable) View.VISIBLE else View.GONE
        holder.check.isChecked = selectedUuids.contains(user.userUuid)
        val icon = user.persona?.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
        if (icon?.uuid != null) {
            Glide.with(activity).load(icon).apply(requestOptions).into(holder.avatar)
        } else {
            holder.avatar.setImageResource(R.drawable.user_placeholder)
        }
        holder.itemView.setOnClickListener { clickListener?.onClick(user) }
        holder.check.setOnClickListener { clickListener?.onClick(user) }
    }

    class UserRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val chat: ImageView = view.findViewById(R.id.iv_chat)
        val check: AppCompatCheckBox = view.findViewById(R.id.cbx_user)
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
    }
}
