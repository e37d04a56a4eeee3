package unnamed

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.profile.WorkspaceViewActivity
import com.l4b.app.repository.models.ContentLimit

/**
 * The feed's last row when the workspace's plan shows no older posts (ContentAdapter): the notice's
 * title, text and action; the action opens the workspace screen, where the plan is upgraded (or,
 * for members, its admins are found).
 */
class LimitViewHolder(
    private val activity: AppCompatActivity,
    private val binding: ContentLimitBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(limit: ContentLimit) {
        binding.tvTitle.text = limit.title
        binding.tvDescription.text = limit.description
        binding.btnAction.text = limit.action
        binding.btnAction.setOnClickListener {
            activity.startActivity(Intent(activity, WorkspaceViewActivity::class.java))
        }
    }
}
