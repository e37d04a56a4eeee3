/*
 * Lets the user pick people from a searchable, paged user list and add them to the group being
 * edited. Three view models are shared with the host activity. The network-users model supplies
 * the list, search query and selection. The edit-group model holds the group uuid and selected
 * chips and runs the add request. The group-detail model takes the screen title. onCreateView
 * starts loading and wires the list and its observers, search text reaches the query after a
 * one-second debounce, and the update menu item submits, keeping only users the server did not
 * report as failed before popping the screen.
 */
package unnamed

import com.l4b.app.viewModel.NetworkUsersAllViewModel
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.User
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GroupUsersUpdateFragment : Fragment() {
    private lateinit var rootView: View
    /**
     * Koin scopes these to the host activity, so other fragments of that activity see the same
     * instances and selection state.
     */
    private val viewModelNetworkUsers: NetworkUsersAllViewModel by sharedViewModel()
    private val editGroupViewModel: EditGroupViewModel by sharedViewModel()
    private val groupDetailViewModel: GroupDetailViewModel by sharedViewModel()
    private val colorPalette: ThemeColorPalette by inject()
    private lateinit var binding: FragmentGroupUsersInviteBinding
    /**
     * Assigned in onCreateView and read by the usersResult observer, which enables or disables
     * paging from hasMore.
     */
    private lateinit var endlessScrollListener: PaginatedScrollListener

    private fun showAlert(message: String) {
        // Uses the app-wide dialog style; the OK button only dismisses.
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
    }

    private fun dismissLoadingDialog() {
        LoadingDialog.dismiss()
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when a focused view with a window token exists; the
        // soft-input mode is then set so it stays hidden.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null) {
            if (requireActivity().currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
            }
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun showLoading() {
        LoadingDialog.show(
            requireActivity(),
            resources.getString(R.string.please_wait),
            resources.getString(R.string.loading_underscore)
        )
    }

    /**
     * Each call registers a new observer, tied to the view lifecycle, on the LiveData returned by
     * addMembers.
     */
    private fun updateGroupMembers() {

       editGroupViewModel.addMembers().observe(viewLifecycleOwner, Observer { tn ->
            when (tn.status) {
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    Toast.makeText(
                        requireActivity(), getString(R.string.group_members_add_success),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Each selected chip's user is added locally unless its userUuid is among the
                    // response's failed users; with A, B and C selected and B failed, only A and C
                    // are added.
                    viewModelNetworkUsers.selectedUsers.value?.let {
                        for (selectedUser in it) {
                            selectedUser.user?.let{user->
                                //add only if not failed user
                                var isMember = true
                                // If data, group or failedUsers is null, isMember stays true and
                                // the user is added.
                                tn.data?.group?.failedUsers?.let { failedUsers ->
                                    for (failedUser in failedUsers) {
                                        if (failedUser.userUuid == user.userUuid) {
                                            isMember = false
                                        }
                                    }
                                }
                                if (isMember) editGroupViewModel.addMember(user)
                            }
                        }
                    }
                    // The screen is left only after a successful response.
                    requireActivity().supportFragmentManager.popBackStack()
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    // The error body message comes first, then the plain message. If both are null
                    // the observer returns with no alert, though the loading dialog is already
                    // dismissed.
                    val errorMessage = tn.errorBody?.message ?: tn.message ?: return@Observer
                    showAlert(errorMessage)
                }
                // LOADING shows the blocking dialog, and SUCCESS and ERROR dismiss it.
                Status.LOADING -> {
                    showLoading()
                }
                else -> {
                }
            }


        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_group_users_update, menu)
        // Runs on the calling thread's looper and carries the delayed query posts used for
        // debouncing.
        val handler = Handler()
        val searchViewItem = menu.findItem(R.id.action_search)
        val searchView = searchViewItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Empty text is posted at once, so clearing the field updates the query without
                // waiting a second.
                if (newText.isEmpty()) viewModelNetworkUsers.searchQuery.postValue(newText)
                // Pending posts are dropped, so only the last change within one second reaches
                // searchQuery; typing "a", "ab", "abc" quickly posts just "abc".
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ viewModelNetworkUsers.searchQuery.postValue(newText) }, 1000)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard()
                // Submitting posts the query immediately instead of waiting for the debounce.
                viewModelNetworkUsers.searchQuery.postValue(query)
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModelNetworkUsers.loadUsers()
        // The group being edited goes into groupFilter before any observer below is attached.
        viewModelNetworkUsers.groupFilter.postValue(editGroupViewModel.groupUuid)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_group_users_invite, container, false)
        binding.colorPalette = colorPalette
        rootView = binding.root
        val adapter = PagedUserListAdapter(requireActivity() as AppCompatActivity, true)
        groupDetailViewModel.setTitle(getString(R.string.group_members_title))

        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter

        // Paging is switched on or off from usersResult.hasMore further down.
        endlessScrollListener = object : PaginatedScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            // Clears the current rows; they are filled again when totalUsers emits.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                viewModelNetworkUsers.retry()
                adapter.reset()
            }
        }
        recyclerView.addOnScrollListener(endlessScrollListener)


    adapter.setClickListener(object : ClickListener<User> {
        override fun onClick(clickedObject: User) = viewModelNetworkUsers.toggleUserSelection(clickedObject)
    })

    // LOADING and unknown statuses return early, so only SUCCESS or ERROR change whether more
    // pages may load.
    viewModelNetworkUsers.usersResult.observe(viewLifecycleOwner) {

        when (it.status) {
            Status.SUCCESS -> Logger2.info("Users success")
            Status.ERROR -> Logger2.info("Users error")
            Status.LOADING -> {
                Logger2.info("Users loading")
                return@observe
            }
            else -> return@observe
        }
        endlessScrollListener.setLoadingEnabled(it.hasMore)
    }

    // Each totalUsers emission replaces the adapter's whole list, which is how rows come back
    // after reset.
    viewModelNetworkUsers.totalUsers.observe(viewLifecycleOwner, UserListObserver(adapter))
    viewModelNetworkUsers.selectedUsers.observe(viewLifecycleOwner, object : Observer<List<ChipItem>> {
        // Every selection change is copied to the edit-group model, the adapter's selected rows
        // and selectedItems. selectedItems is cleared and then refilled so it matches the new list
        // exactly.
        override fun onChanged(selectedItems: List<ChipItem>) {
            editGroupViewModel.setSelectedUsers(selectedItems)
            adapter.setSelectedItems(selectedItems)
            viewModelNetworkUsers.selectedItems?.clear()
            viewModelNetworkUsers.selectedItems?.addAll(selectedItems)
        }
    })

    adapter.setClickListener(object : ClickListener<User> {
        override fun onClick(clickedObject: User) = viewModelNetworkUsers.toggleUserSelection(clickedObject)
    })

    val lottieView = rootView.findViewById<LottieAnimationView>(R.id.animation_view_content)
    // The animation is visible only while loading is true.
    viewModelNetworkUsers.loading.observe(viewLifecycleOwner, AnimationVisibilityObserver(lottieView))

    return rootView

}

override fun onDestroyView() {
    super.onDestroyView()
}

/**
 * Home pops back without submitting. menu_update starts the add request and leaves the screen only
 * once it succeeds.
 */
override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
        android.R.id.home -> {
            requireActivity().supportFragmentManager.popBackStack()
            true
        }
        R.id.menu_update -> {
            updateGroupMembers()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
}
