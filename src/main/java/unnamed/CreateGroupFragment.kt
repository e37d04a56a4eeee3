/*
 * Screen for building a new group from a member list held in a view model shared with the host
 * activity. Tapping add replaces this fragment with the invite screen on the back stack, and the
 * member list is read back from the shared view model when this view is recreated. The create menu
 * item calls createGroup and maps its loading, success and error states to a progress dialog, a
 * toast with navigation back, or an alert. Leaving through home or after success clears the
 * members, so the next visit starts empty.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.User
import com.latch.app.R
import unnamed.FragmentCreateGroupBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CreateGroupFragment : Fragment(), GroupUsersAdapter.ItemClickListener {
    lateinit var binding: FragmentCreateGroupBinding

    /**
     * Activity-scoped, so the member list outlives this fragment's view while the invite screen is
     * shown.
     */
    val viewModel: CreateGroupViewModel by lazy {
        getSharedViewModel<CreateGroupViewModel>()
    }
    /**
     * Used here only to set the screen title.
     */
    val groupDetailViewModel: GroupDetailViewModel by lazy {
        getSharedViewModel<GroupDetailViewModel>()
    }

    val colorPalette: ThemeColorPalette by lazy { getKoin().get() }

    private lateinit var adapter: GroupUsersAdapter

    /**
     * The OK button has an empty handler, so it just dismisses; a back press or outside tap also
     * closes it.
     */
    fun showMessageDialog(message: String) {
        val alertDialog = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton(R.string.ok) { _, _ -> }
        alertDialog.setCancelable(true)
        alertDialog.create().show()
    }

    override fun onRemoveClick(view: View?, user: User) {
    }

    /**
     * Added to the back stack so pressing back returns here; the view is then recreated and
     * onCreateView observes the members again.
     */
    override fun onAddClick() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, GroupUsersInviteFragment())
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_create_group, container, false
        )
        binding.apply {
            // Lets LiveData-backed expressions in the layout update with the view's lifecycle.
            lifecycleOwner = this@CreateGroupFragment.viewLifecycleOwner
            viewModel = this@CreateGroupFragment.viewModel
            colorPalette = this@CreateGroupFragment.colorPalette
        }

        adapter = GroupUsersAdapter(Glide.with(requireActivity()), this, requireActivity() as AppCompatActivity)
        adapter.setPermissions(true, false)


        binding.rvUsers.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@CreateGroupFragment.adapter
        }
        // Runs on every view creation, so the title is restored when coming back from the invite
        // screen.
        groupDetailViewModel.setTitle(getString(R.string.user_group_create_title))

        observeUsers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.clearMembers()
                requireActivity().supportFragmentManager.popBackStack()
                true
            }
            R.id.menu_create_group -> {
                // Each tap calls createGroup again and attaches another observer bound to the view
                // lifecycle.
                observeCreateResult();true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_create_group, menu)
        MenuHelper.tint(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun showLoading() {
        LoadingDialog.show(
                requireActivity(), requireActivity().resources.getString(R.string.please_wait),
                requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    fun hideLoading() {
        LoadingDialog.dismiss()
    }


    /**
     * On error, the message from errorBody is preferred over the resource message, and no dialog
     * is shown when both are null. The loading dialog is dismissed on both success and error.
     */
    private fun observeCreateResult() {
        viewModel.createGroup().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    Toast.makeText(requireActivity(),getString(R.string.group_creation_success),Toast.LENGTH_SHORT).show()
                    viewModel.clearMembers()
                    requireActivity().supportFragmentManager.popBackStack()
                }
                Status.ERROR -> {
                    hideLoading()
                    val message = it.errorBody?.message ?: it.message
                    message?.let { message -> showMessageDialog(message) }
                }
                Status.LOADING -> {
                    showLoading()
                }
                else -> {}
            }
        })
    }


    private fun observeUsers() {
        // Each emission replaces the adapter's entire item list.
        viewModel.membersLiveData.observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })
    }
}
