package unnamed

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.view.CommentWithUser
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar

/**
 * One comment of a post (CommentAdapter): the author's persona name and round icon, when it was
 * written (the time for today's, else the feed's date) and its text; the comment a notification
 * pointed at (focus) is tinted with the palette's accent. A tap hands the comment to clickListener.
 */
class CommentViewHolder(
    private val mContext: AppCompatActivity,
    private val binding: BasePostBinding,
    private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    var clickListener: ClickListener<CommentWithUser>? = null

    private val palette: ThemeColorPalette by inject()
    private val feedDateFormat = Utils.getDateFormatForFeeds()
    private val todayDateFormat = Utils.getDateFormatForFeedsToday()
    private val iconOptions = RequestOptions().transform(CircleCrop())

    /** isFirst and channelUuid, which the adapter also hands on, change nothing in a comment row. */
    fun bind(item: CommentWithUser, isFirst: Boolean, channelUuid: String?) {
        val comment = item.comment
        val persona = item.user?.persona
        binding.setViewState(palette)
        binding.postTitle.text = persona?.displayName ?: item.user?.user?.displayName
        binding.postBody.text = comment?.comment
        binding.postSubtitle.text = comment?.createdAt?.let {
            val created = Calendar.getInstance().apply { time = it }
            val now = Calendar.getInstance()
            val today = created.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                created.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
            (if (today) todayDateFormat else feedDateFormat).format(it)
        }
        val iconUrl = persona?.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }?.url
        glide.load(iconUrl)
            .thumbnail(glide.load(R.drawable.user_placeholder).apply(iconOptions))
            .apply(iconOptions)
            .into(binding.ivAvatar)
        binding.cvChannelPost.setBackgroundColor(
            if (item.isFocus) ColorUtils.setAlphaComponent(Color.parseColor(palette.accentPrimaryColor), 48)
            else Color.TRANSPARENT
        )
        binding.root.setOnClickListener { clickListener?.onClick(item) }
    }
}
