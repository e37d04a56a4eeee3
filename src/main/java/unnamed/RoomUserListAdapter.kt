/*
 * setUsers replaces the contents of the list given at construction and redraws every row;
 * onBindViewHolder then loads, for each user, the persona's first ICON attachment, or a
 * placeholder, into the holder's round avatar, and a click reports the holder's position at click
 * time.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R

/**
 * The row of participant avatars on a group chat's info screen (GroupRoomInfoFragment): one round
 * avatar per user; a tap on any avatar is reported to the listener with its position.
 */
class RoomUserListAdapter(
    private val users: ArrayList<UserView>,
    private val listener: Listener?,
    private val context: Context
) : RecyclerView.Adapter<RoomUserListAdapter.AvatarHolder>() {

    interface Listener {
        fun onItemClick(v: View?, position: Int)
    }

    fun setUsers(list: List<UserView>) {
        // Changes the constructor's ArrayList in place, so any other holder of that list sees the
        // new users too.
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder =
        AvatarHolder(LayoutInflater.from(context).inflate(R.layout.content_contact_avatar, parent, false))

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        // A null persona or attachment list, or no ICON among them, gives null and so the
        // placeholder.
        val icon = users[position].persona?.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
        if (icon == null) {
            BitmapUtils.loadCircularImage(holder.avatar, R.drawable.user_placeholder, true, R.color.background_grey)
        } else {
            BitmapUtils.loadCircularImage(holder.avatar, icon, true, R.color.background_grey)
        }
        // A null listener makes the tap a no-op.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.adapterPosition) }
    }

    class AvatarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.image_view_avatar)
    }
}
