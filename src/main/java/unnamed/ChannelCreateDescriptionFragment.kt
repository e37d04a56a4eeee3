/*
 * Collects a new channel's name, description and post permission, and shows the Next menu item
 * only while the trimmed name is non-empty. Each change to the name invalidates the options menu,
 * which makes onPrepareOptionsMenu check the name again. Choosing Next writes the three values
 * into the activity-shared view model and then calls the listener.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import androidx.fragment.app.Fragment
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The create-channel step for every type but the legal ones (CreateChannelActivity): the
 * channel's name, description and whether all followers may post. Next (shown once there is a
 * name) stores them in the shared CreateChannelViewModel and moves on.
 */
class ChannelCreateDescriptionFragment : Fragment() {

    interface ChannelDescriptionListener {
        fun onNext()
    }

    /**
     * sharedViewModel returns the activity's instance, so values stored here are seen by the other
     * steps and can refill the fields when this view is rebuilt.
     */
    private val viewModel: CreateChannelViewModel by sharedViewModel()
    private var clickListener: ChannelDescriptionListener? = null
    private lateinit var titleEdit: EditText
    private lateinit var descriptionEdit: EditText
    private lateinit var allowPostsSwitch: Switch

    fun setClickListener(clickListener: ChannelDescriptionListener) {
        this.clickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_channel_create_description, container, false)
        titleEdit = root.findViewById(R.id.et_channel_name)
        descriptionEdit = root.findViewById(R.id.et_channel_description)
        allowPostsSwitch = root.findViewById(R.id.post_switch)
        // The stored values are written before the watcher is attached, so restoring them does not
        // invalidate the menu. The first menu preparation still sees the restored name. Only the
        // two texts are restored here.
        titleEdit.setText(viewModel.title)
        descriptionEdit.setText(viewModel.description)
        titleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requireActivity().invalidateOptionsMenu()
            }
        })
        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_create_channel_description, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Whitespace alone does not count, so a name of three spaces hides Next.
        menu.findItem(R.id.menu_next)?.isVisible = titleEdit.text.trim().isNotEmpty()
        MenuHelper.styleMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_next) {
            // Repeats the menu's test, so a blank name is never stored. The click is still
            // consumed.
            if (titleEdit.text.trim().isNotEmpty()) {
                // The raw text is stored untrimmed, so " Team " keeps its spaces.
                viewModel.title = titleEdit.text.toString()
                viewModel.description = descriptionEdit.text.toString()
                viewModel.setAllowAllPosts(allowPostsSwitch.isChecked)
                // Without a listener the values are saved but nothing moves on.
                clickListener?.onNext()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
