/*
 * Shows one group for editing and reads all of its state from EditGroupViewModel. Member rows flow
 * from membersLiveData into GroupUsersAdapter, and the title field mirrors titleLiveData. Saving
 * first stores the typed title in the view model and then asks it to send the update. A removal is
 * sent to the server, and the row leaves the local list only once the server accepts it. Both
 * requests show their errors in a dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.User
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Editing a group (GroupListFragment opens it after EditGroupViewModel.loadGroup): its title, saved
 * with the save button, and its members, each removable, more added on the members picker.
 */
class EditGroupFragment : Fragment(), GroupUsersAdapter.ItemClickListener {

    /**
     * Obtained with sharedViewModel, so the instance belongs to the activity and outlives this
     * view when the members picker replaces it.
     */
    private val viewModel: EditGroupViewModel by sharedViewModel()
    private val colorPalette: ThemeColorPalette by inject()
    private lateinit var binding: FragmentUpdateGroupBinding
    private lateinit var adapter: GroupUsersAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_group, container, false)
        // Lets LiveData used in the layout's expressions refresh while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette

        adapter = GroupUsersAdapter(Glide.with(this), this, requireActivity() as AppCompatActivity)
        // Members are removed here; the heading's add opens the members picker (GroupUsersUpdateFragment).
        adapter.setPermissions(true, true)
        binding.rvGroupUsers.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvGroupUsers.adapter = adapter
        viewModel.membersLiveData.observe(viewLifecycleOwner, Observer { adapter.setItems(it) })
        // Text is set only when it differs, so an echo of the same title does not overwrite what
        // the user is typing or move the cursor.
        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer { title ->
            if (binding.edtGroupTitle.text.toString() != title) binding.edtGroupTitle.setText(title)
        })
        binding.saveClickListener = View.OnClickListener { saveTitle() }
        return binding.root
    }

    private fun saveTitle() {
        // updateGroupTitle reads the title from titleLiveData and throws when it is null, so the
        // typed text must be stored there before the call.
        viewModel.titleLiveData.value = binding.edtGroupTitle.text.toString()
        // Each tap subscribes to a new request, and the observer ends with the view's lifecycle.
        viewModel.updateGroupTitle().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> requireActivity().supportFragmentManager.popBackStack()
                // The message is the server error body if present, then the resource message, then
                // the generic error string.
                Status.ERROR -> showMessage(it.errorBody?.message ?: it.message ?: getString(R.string.error))
                else -> {}
            }
        })
    }

    /**
     * Added to the back stack, so Back returns to this screen.
     */
    override fun onAddClick() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, GroupUsersUpdateFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onRemoveClick(view: View?, user: User) {
        viewModel.removeMember(user).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                // The user leaves the shown list only after the server accepts the removal; on
                // error the row stays.
                Status.SUCCESS -> viewModel.removePendingMember(user)
                Status.ERROR -> showMessage(it.errorBody?.message ?: it.message ?: getString(R.string.error))
                else -> {}
            }
        })
    }

    private fun showMessage(message: String) {
        AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }
}
