/*
 * Forwards taps on the create-post row to an external listener and shows the selected persona's
 * icon as a circular avatar. The constructor hands the theme palette and the activity to the data
 * binding. initViews must then be called to wire the click forwarding and to start observing the
 * view model's selected persona, tied to the activity's lifecycle. Each persona emission loads the
 * last ICON attachment, tinted with the palette's primary color.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.Persona
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

class CreatePostViewHolder constructor(private val activity: AppCompatActivity,
                                       private val binding: ContentPostBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val createPostLayout: LinearLayout = itemView.findViewById(R.id.ll_create_post)
    private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)

    private val userViewModel: ProfileViewViewModel by KoinJavaComponent.inject(ProfileViewViewModel::class.java)

    private val colorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    /**
     * Read at click time, so it can be set before or after initViews; while it is null, taps do
     * nothing.
     */
    var clickListener: View.OnClickListener? = null

    init {
        binding.setColorPalette(colorPalette)
        binding.setActivity(activity)
    }

    fun initViews() {
        createPostLayout.setOnClickListener { clickListener?.onClick(it) }
        observePersona()
    }

    private fun observePersona() {
        // The observer lives as long as the activity, not the row, and each call adds a new
        // observer.
        userViewModel.selectedPersona.observe(activity, Observer { showIcon(it) })
    }

    // Shows the last icon attachment of the persona as the avatar
    private fun showIcon(persona: Persona?) {
        // A null persona, null attachments or no ICON attachment leaves the avatar as it was.
        persona?.attachments?.let {
            it.lastOrNull {
                it.category == AttachmentCategory.ICON
            }?.let {
                BitmapUtils.loadCircularImageColor(avatarView, it.url, true, colorPalette.primaryColor)
            }
        }
    }
}
