package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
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
 * the click listener; where set, the chat button and the avatar have their own listeners. While a
 * further page loads, a spinner row follows the users.
 */
class PagedUserListAdapter(private val activity: AppCompatActivity, private val selectable: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val users = ArrayList<User>()
    private val selectedUuids = HashSet<String>()
    private var clickListener: ClickListener<User>? = null
    private var roomClickListener: ClickListener<User>? = null
    private var contactClickListener: ClickListener<User>? = null
    private var loading = false
    private val requestOptions = RequestOptions().placeholder(R.drawable.user_placeholder).transform(CircleCrop())

    fun setClickListener(listener: ClickListener<User>?) {
        clickListener = listener
    }

    fun setOnRoomClickListener(listener: ClickListener<User>?) {
        roomClickListener = listener
    }

    fun setOnContactClickListener(listener: ClickListener<User>?) {
        contactClickListener = listener
    }

    /** Shows the spinner row until the next list arrives. */
    fun showLoading() {
        if (loading) return
        loading = true
        notifyItemInserted(users.size)
    }

    /** Replaces the rows with these users. */
    fun setUsers(list: List<User>?) {
        loading = false
        users.clear()
        list?.let { users.addAll(it) }
        notifyDataSetChanged()
    }

    /** Appends the users not listed yet (matched by uuid). */
    fun addUsers(list: List<User>) {
        if (loading) {
            loading = false
            notifyItemRemoved(users.size)
        }
        val known = users.mapTo(HashSet()) { it.userUuid }
        val added = list.filter { known.add(it.userUuid) }
        if (added.isEmpty()) return
        val start = users.size
        users.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    /** Marks the users of these chips as selected. */
    fun setSelectedItems(chips: List<ChipItem>) {
        selectedUuids.clear()
        chips.forEach { chip -> (chip.user?.userUuid ?: chip.id)?.let { selectedUuids.add(it) } }
        notifyDataSetChanged()
    }

    /**
     * Called as a further page is asked for: drops the spinner row. The rows stay, as the next
     * page comes as the whole list so far (or not at all, after the last page).
     */
    fun reset() {
        if (!loading) return
        loading = false
        notifyItemRemoved(users.size)
    }

    override fun getItemCount(): Int = users.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < users.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) UserRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_user, parent, false))
        else object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as? UserRowHolder ?: return
        val user = users[position]
        holder.title.text = user.persona?.displayName
        holder.chat.visibility = if (roomClickListener != null) View.VISIBLE else View.GONE
        holder.chat.setOnClickListener { roomClickListener?.onClick(user) }
        holder.avatar.setOnClickListener { (contactClickListener ?: clickListener)?.onClick(user) }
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
