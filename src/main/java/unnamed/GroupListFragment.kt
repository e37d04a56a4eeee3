/*
 * Shows the workspace's groups in a list that is filtered by a search query, and lets users who
 * may manage groups add, edit or delete them. onCreateView binds the layout to the activity-shared
 * group detail view model and starts two observers: one feeds group lists into the adapter, and
 * the other turns on the edit controls and the add-group menu item from canManage. Adapter clicks
 * store the group in a shared view model, then replace the fragment container with the detail or
 * edit screen and push it on the back stack. Deletion asks for confirmation first, then watches
 * the delete call's status to show a loading dialog or an error dialog, or to remove the group
 * locally.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Group
import unnamed.ThemeColorPalette
import com.l4b.app.viewModel.NetworkUsersAllViewModel
import com.latch.app.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import androidx.appcompat.app.AlertDialog
class GroupListFragment : Fragment(), EditableGroupListAdapter.GroupClickListener {

    private lateinit var adapter: EditableGroupListAdapter
    private lateinit var binding: FragmentGroupListBinding

    private val groupDetailViewModel: GroupDetailViewModel by sharedViewModel()
    private val editGroupViewModel: EditGroupViewModel by sharedViewModel()

    private val colorPalette: ThemeColorPalette by inject()

    /**
     * Mirrors the latest canManage value and stays false until the first one arrives;
     * onPrepareOptionsMenu reads it to show the add item, and it also gates long-press deletion.
     */
    var addGroupVisible = false

    private val viewModelNetworkUsers: NetworkUsersAllViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        groupDetailViewModel.setTitle(getString(R.string.messages_tab_page_title_groups))
        binding.viewModel = groupDetailViewModel
        binding.colorPalette = colorPalette
        // The adapter is created before either observer is registered, because both observer
        // callbacks write into it.
        adapter = EditableGroupListAdapter(requireActivity() as AppCompatActivity, this)
        observeAdminState()
        binding.rvGroups.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvGroups.adapter = adapter
        observeGroups()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_group -> {
                // Starts loading users in the activity-shared view model before the create screen
                // replaces this one.
                viewModelNetworkUsers.loadUsers()
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CreateGroupFragment())
                    .addToBackStack(null)
                    .commit()

                return true
            }
            android.R.id.home -> {
                // The Up arrow finishes the whole activity instead of popping the fragment back
                // stack.
                requireActivity().finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemAddGroup = menu.findItem(R.id.menu_add_group)
        // The safe call skips a menu that has no add item; visibility follows addGroupVisible,
        // which observeAdminState sets before it invalidates the menu.
        itemAddGroup?.isVisible = addGroupVisible
    }


    override fun onItemClick(view: View?, group: Group) {
        // The group reaches the next screen only through the activity-shared view model, since the
        // new fragment gets no arguments.
        groupDetailViewModel.selectGroup(group)

        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, GroupDetailFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onItemLongClick(view: View?, group: Group) {
        // A long press is ignored unless the user may manage groups.
        if (addGroupVisible) {
            this.confirmDeleteGroup(group)
        }
    }

    override fun onEditClick(view: View?, group: Group) {
        // As with selection, the group is handed to the edit screen through a shared view model,
        // which is loaded before the transaction.
        editGroupViewModel.loadGroup(group)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, EditGroupFragment())
            .addToBackStack(null)
            .commit()
    }

    /*
     * Groups
     */
    private fun observeGroups() {
        groupDetailViewModel.workspaceGroupsLiveData.observe(viewLifecycleOwner, { groups ->
            adapter.setGroups(groups)
        })
    }

    private fun observeAdminState() {
        groupDetailViewModel.canManage.observe(viewLifecycleOwner, { canManage ->
            adapter.setShowEdit(canManage)
            addGroupVisible = canManage
            // Invalidating makes the activity call onPrepareOptionsMenu again, so the add item
            // picks up the new addGroupVisible.
            requireActivity().invalidateOptionsMenu()
        })
    }


    /*
     * region Group Deletion
     */
    private fun confirmDeleteGroup(group: Group) {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage("Do you want to delete ${group.title} from this workspace?")
        builder.setPositiveButton(R.string.delete) { _, _ -> this.deleteGroup(group) }
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
    }

    private fun deleteGroup(group: Group) {
        // This observes with the fragment itself as owner, not viewLifecycleOwner, so it keeps
        // receiving status updates until the fragment is destroyed; each deletion registers its
        // own observer on the LiveData it gets back.
        editGroupViewModel.deleteGroup(group.groupUuid).observe(this, { tn ->
            when (tn.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    groupDetailViewModel.removeGroup(group)
                    Logger2.log("Successfully deleted group")
                }
                Status.ERROR -> {
                    hideLoading()
                    // Falls back from the error body's message to the status message, then to a
                    // generic error string.
                    val errorMessage = tn.errorBody?.message ?: tn.message ?: getString(R.string.error)
                    this.showErrorDialog(errorMessage)
                    Logger2.log("Error deleting group")
                }
                Status.LOADING -> showLoading()
                else -> {}
            }
        })
    }

    private fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok) { _, _ -> }
        builder.setCancelable(true)
        builder.create().show()
    }

    /*
    * region Loading indicator
    */

    private fun showLoading() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    /*
     * Keyboard Methods
     */
    private fun hideKeyboard() {
        val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView = requireActivity().currentFocus
        // Hides the keyboard only when a focused view is attached to a window and so has a token.
        if (currentFocusedView != null && currentFocusedView.windowToken != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }
        // Also sets the window's input mode, so the keyboard stays hidden when the window regains
        // focus.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /*
     * Search
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_group_list, menu)
        MenuHelper.setupMenu(menu)

        // Debounces query changes before updating the search query
        val handler = Handler()
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A submit posts the query at once, without waiting for the debounce delay.
                hideKeyboard()
                groupDetailViewModel.groupSearchQuery.postValue(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the field posts the empty query at once, so the full list comes back
                // without the delay, and it is posted again when the delayed post runs.
                if (newText.isEmpty()) {
                    groupDetailViewModel.groupSearchQuery.postValue(newText)
                }
                // Cancels every pending post on this handler, so only the newest text survives.
                // For example, typing "a" and then "b" within a second drops "a" and posts "ab"
                // one second after the last keystroke.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ groupDetailViewModel.groupSearchQuery.postValue(newText) }, 1000)
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }
}
