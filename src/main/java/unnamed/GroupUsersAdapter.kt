/*
 * Displays a RecyclerView list that mixes heading rows (String entries) and member rows (User
 * entries), with the row kind chosen from each entry's runtime type. setItems replaces the list.
 * setPermissions sets two flags that the holders read during binding to show or hide the add and
 * remove controls. Both calls rebind every row. Clicks on those controls go to the supplied
 * ItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.User
import unnamed.ThemeColorPalette
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import com.bumptech.glide.RequestManager
class GroupUsersAdapter(
    glide: RequestManager,
    val onItemClickListener: ItemClickListener,
    val context: AppCompatActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any entry that is not a String is treated as a user row and is cast to User when bound.
     */
    private val items: MutableList<Any> = mutableListOf()
    /**
     * Read in HeadingViewHolder.bind and false until setPermissions is called.
     */
    private var canAdd: Boolean = false
    /**
     * Read in UserViewHolder.bind and false until setPermissions is called.
     */
    private var canRemove: Boolean = false
    /**
     * Reassigned on every user-row inflation, so it refers only to the most recently created
     * binding.
     */
    private lateinit var bindingItem: BaseLottieBinding
    private lateinit var bindingHeading: ViewHolderGroupUsersHeadingBinding

    /**
     * Elements are copied into the adapter's own list, so later changes to data do not show until
     * setItems is called again.
     */
    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A full refresh is needed because the flags are only applied when rows are bound.
     */
    fun setPermissions(canAddMembers: Boolean, canRemoveMembers: Boolean) {
        canAdd = canAddMembers
        canRemove = canRemoveMembers
        notifyDataSetChanged()
    }

    fun notifyLastItemInserted() {
        Runnable { notifyItemInserted(itemCount - 1) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, ["Members", userA, userB] yields view types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) {
            ItemType.HEADING.value
        } else {
            ItemType.USER.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the view type of the same position, so each cast matches
        // the entry.
        if (holder is HeadingViewHolder) {
            val item = items[position] as String
            holder.bind(item)
        } else if (holder is UserViewHolder) {
            val item: Any = items[position]
            holder.bind(item as User)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // HEADING (0) inflates the heading layout, and any other value inflates the user layout.
        if (viewType == ItemType.HEADING.value) {
            bindingHeading = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_group_users_heading, parent, false
            )
            return HeadingViewHolder(bindingHeading)
        } else {
            bindingItem = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_group_users, parent, false
            )
            return UserViewHolder(bindingItem)
        }
    }

    inner class UserViewHolder(binding: BaseLottieBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), KoinComponent {
        private val ivAvatar: ImageView
        private val tvTitle: TextView
        private val tvRemove: TextView
        /**
         * Koin resolves this lazily on first access, which happens in init.
         */
        private val colorPalette: ThemeColorPalette by inject()

        init {
            binding.setColorPalette(colorPalette)
            binding.setActivity(context)
            tvRemove = itemView.findViewById<TextView>(R.id.tv_remove)
            tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            ivAvatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        }

        fun bind(user: User) {
            // Visibility is set in both branches because recycled holders keep the previous row's
            // state.
            if (canRemove) {
                tvRemove.visibility = View.VISIBLE
                tvRemove.setOnClickListener { view: View? -> onItemClickListener.onRemoveClick(itemView, user) }
            } else {
                tvRemove.visibility = View.GONE
            }
            tvTitle.text = user.persona?.displayName

            // Only the first ICON-category attachment is used. A null persona, null attachments or
            // no icon falls back to the placeholder drawable.
            val attachment: Attachment? = user.persona?.attachments?.firstOrNull { attachment -> attachment.category == AttachmentCategory.ICON }
            if (attachment == null) {
                BitmapUtils.loadCircularImage(
                    ivAvatar, R.drawable.user_placeholder, true,
                    R.color.background_grey
                )
            } else {
                BitmapUtils.loadCircularImage(
                    ivAvatar, attachment, true,
                    R.color.background_grey
                )
            }
        }
    }

    inner class HeadingViewHolder(binding: ViewHolderGroupUsersHeadingBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), KoinComponent {
        private val tvGroupUsersHeading: TextView
        private val tvAdd: TextView
        private val colorPalette: ThemeColorPalette by inject()

        init {
            binding.setColorPalette(colorPalette)
            binding.setActivity(context)
            tvGroupUsersHeading = itemView.findViewById<TextView>(R.id.tv_group_users_heading)
            tvAdd = itemView.findViewById<TextView>(R.id.tv_add)
        }

        /**
         * A null item leaves the heading text empty.
         */
        fun bind(item: String?) {
            tvGroupUsersHeading.text = item
            if (canAdd) {
                tvAdd.visibility = View.VISIBLE
                tvAdd.setOnClickListener { view: View? -> onItemClickListener.onAddClick() }
            } else {
                tvAdd.visibility = View.GONE
            }
        }
    }

    /**
     * The view passed to onRemoveClick is the whole row, not the tapped remove label.
     */
    interface ItemClickListener {
        fun onAddClick()

        fun onRemoveClick(
            view: View?,
            user: User
        )
    }

    /**
     * These values are returned by getItemViewType and compared in onCreateViewHolder.
     */
    enum class ItemType(val value: Int) {
        HEADING(0),
        USER(1),
    }
}
