package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.l4b.app.repository.models.Attachment
import com.latch.app.R

/**
 * The images and videos of a task post in the feed (ContentTaskViewHolder's media row): one
 * PostMediaViewHolder each, a video loaded under the post's content and task uuids.
 */
class TaskPostMediaAdapter(
    private val attachments: ArrayList<Attachment>,
    private val activity: AppCompatActivity,
    private val contentUuid: String,
    private val taskUuid: String,
    private val glide: RequestManager
) : RecyclerView.Adapter<PostMediaViewHolder>() {

    override fun getItemCount() = attachments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PostMediaViewHolder(
        activity, LayoutInflater.from(activity).inflate(R.layout.viewholder_channel_attachment, parent, false), true, glide
    )

    override fun onBindViewHolder(holder: PostMediaViewHolder, position: Int) =
        holder.bind(attachments[position], contentUuid, taskUuid)
}
