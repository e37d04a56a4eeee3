/*
 * Lets the user pick users from a paged, searchable list, optionally narrowed by groups, and shows
 * the picked users as removable chips. All selection, search and paging state lives in the shared
 * NetworkUsersViewModel. The fragment pushes queries, group filters and selection toggles into
 * that view model. It observes the groups, users, displayed users, selected users and loading
 * state it publishes to drive three RecyclerViews and a progress animation. onCreateView must run
 * before onViewCreated and updateChipVisibility, because both use the lateinit binding and
 * rootView. When showShare is set, the host activity must be a ShareToActivityKt, since it is told
 * each new selection count.
 */
package unnamed

import com.l4b.app.viewModel.NetworkUsersViewModel
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Group
import com.l4b.app.repository.models.User
import com.l4b.app.share.ShareToActivityKt
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Allows user to select a (or more) contacts in order to do
 * some operation
 */
class ContactSelectFragment() : Fragment(),
    GroupListAdapter.GroupClickListener<Group> {

    /**
     * showShare is kept in the arguments, so a fragment the system recreates still has it.
     */
    constructor(label: String?, showShare: Boolean) : this() {
        // Only showShare goes into the arguments bundle, so the no-argument constructor the system
        // uses on recreation still restores it.
        arguments = Bundle().apply {
            putBoolean("ARG_SHOW_SHARE", showShare)
        }
    }

    /**
     * Reads false when there are no arguments, as for a fragment built with the no-argument
     * constructor and never given a bundle.
     */
    private val showShare: Boolean
        get() = arguments?.getBoolean("ARG_SHOW_SHARE") == true

    /**
     * getSharedViewModel scopes the view model to the host activity, so other fragments of the
     * same activity see the same selection. Being lazy, it is first fetched when the observers are
     * set up in onViewCreated.
     */
    private val viewModelNetworkUsers: NetworkUsersViewModel by lazy {
        getSharedViewModel<NetworkUsersViewModel>()
    }
    lateinit var rootView: View
    private lateinit var recyclerViewChips: RecyclerView
    private lateinit var mPaginatedScrollListener: PaginatedScrollListener
    private lateinit var userGroupListAdapter: GroupListAdapter
    private lateinit var rvUserGroups: RecyclerView
    /**
     * Fetched from Koin on first use, which is when onCreateView binds it to the layout.
     */
    private val colorPalette:ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }
    private lateinit var binding: FragmentContactSelectBinding

    /**
     * count is the number of selected users: 0 hides the chip row and its separator, 1 or more
     * shows both. With showShare, the cast throws unless the host activity is a ShareToActivityKt.
     */
    private fun updateChipVisibility(count: Int) {
        val divider = rootView.findViewById<View>(R.id.separator)
        if(showShare) {
            (activity as ShareToActivityKt).onSelectionCountChanged(count)
        }
        if (count > 0) {
            recyclerViewChips.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        } else {
            recyclerViewChips.visibility = View.GONE
            divider.visibility = View.GONE
        }
    }

    override fun onGroupClick(
        group: Group,
        position: Int,
    ) {
        // The adapter flips this group's selection first, so the filter sent next and the
        // isSelected check below both see the new state.
        userGroupListAdapter.toggleSelection(group)

        searchGroups()
        val viewHolder = rvUserGroups.findViewHolderForAdapterPosition(position) as GroupViewHolder
        val isSelected = userGroupListAdapter.isSelected(viewHolder.group) == true

        // The holder is always reset to deselected and then reselected only if the group is now
        // selected, so it ends in exactly one of the two states.
        viewHolder.deselectState()
        if (isSelected)
            viewHolder.selectState()
    }

    private fun searchGroups() {
        // Every currently selected group is sent at once, not just the clicked one.
        val selectedGroups: String = userGroupListAdapter.selectedUuidsCsv
        viewModelNetworkUsers.setGroupUuid(selectedGroups)
    }

    private fun observeGroups() {
        // Update the UI.
        viewModelNetworkUsers.groupsResource.observe(viewLifecycleOwner, { userGroups: Resource<List<Group>> ->
            if (userGroups.data != null)
                // Only non-null data replaces the list, so a resource without data keeps the
                // groups already shown. The adapter gets a new mutable copy.
                userGroupListAdapter.setGroups(
                    userGroups.data
                        .toMutableList()
                )
        })
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard can only be dismissed through a focused view that is attached to a window,
        // so both must exist.
        if(requireActivity().currentFocus!=null &&requireActivity().currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
        // Also sets the window's soft input mode to SOFT_INPUT_STATE_ALWAYS_HIDDEN.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, so the search box would not be set
        // up.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_user_list, menu)
        val menuInvite = menu.findItem(R.id.menu_invite)
        // The shared menu includes an invite action that this screen hides.
        menuInvite.isVisible = false

        val handler = Handler()
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as androidx.appcompat.widget.SearchView
        // Lets the expanded search view take the full toolbar width instead of the default cap.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object:androidx.appcompat.widget.SearchView.OnQueryTextListener{
            override fun onQueryTextChange(query: String): Boolean {
                // Debounce: each keystroke cancels the pending post and schedules a new one 1000
                // ms later. Typing "a", "ab", "abc" within a second therefore posts only "abc".
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    viewModelNetworkUsers.searchQuery.postValue(query)
                }, 1000L)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard()
                // Submitting posts at once, without waiting for the debounce.
                viewModelNetworkUsers.searchQuery.postValue(query)
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_select, container, false)
        binding.colorPalette = colorPalette
        rootView = binding.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // chips
        val chipsAdapter = ChipsAdapter()
        // groups
        rvUserGroups = rootView.findViewById(R.id.rv_user_groups)
        userGroupListAdapter = GroupListAdapter(requireActivity())

        // The groups are shown as a single horizontal row.
        rvUserGroups.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false)
        rvUserGroups.adapter = userGroupListAdapter
        userGroupListAdapter.setClickListener(this)
        observeGroups()

        //setup recycler  view
        recyclerViewChips = rootView.findViewById(R.id.recyclerViewChips)
        recyclerViewChips.setHasFixedSize(true)
        recyclerViewChips.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL ,false)
        recyclerViewChips.adapter = chipsAdapter
        // A chip click sends a fresh ChipItem carrying only the clicked chip's id and name. The
        // toggle comes back through selectedUsers, which then rebuilds the chips.
        chipsAdapter.setClickListener(object: ClickListener<ChipItem>{
            override fun onClick(clickedObject: ChipItem) {
                val chip = ChipItem()
                chip.id=clickedObject.id
                chip.name=clickedObject.name
                viewModelNetworkUsers.toggleSelectedUser(chip)
            }
        })
        val activity = requireActivity() as AppCompatActivity
        //add the users adapter
        //setup recycler  view
        val adapter = PagedUserListAdapter(activity,true)
        val recyclerViewUsers: RecyclerView = rootView.findViewById(R.id.recyclerView)
        recyclerViewUsers.setHasFixedSize(true)
        recyclerViewUsers.layoutManager = LinearLayoutManager(requireActivity())
        recyclerViewUsers.adapter = adapter
        mPaginatedScrollListener = object : PaginatedScrollListener(recyclerViewUsers.layoutManager as LinearLayoutManager) {
            // The page and item counts are not used; the view model's refreshUsers decides what
            // comes next.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                viewModelNetworkUsers.refreshUsers()
                adapter.reset()
            }
        }
        recyclerViewUsers.addOnScrollListener(mPaginatedScrollListener)

        adapter.setClickListener(object : ClickListener<User> {
            override fun onClick(clickedObject: User) {
                viewModelNetworkUsers.toggleUserSelection(clickedObject)
            }
        })
        // LOADING and unknown statuses return early. Paging is re-enabled or disabled from hasMore
        // only after SUCCESS or ERROR, so a load cannot be requested while one is running.
        viewModelNetworkUsers.usersResource.observe(viewLifecycleOwner, { users: Resource<List<User>> ->
            when (users.status) {
                Status.SUCCESS -> {
                    Logger2.log("Users success")
                }
                Status.ERROR -> {
                    Logger2.log("Users error")
                }
                Status.LOADING -> {
                    Logger2.log("Users loading")
                    return@observe
                }
                else -> return@observe
            }
            mPaginatedScrollListener.setLoadingEnabled(users.hasMore)
        })
        viewModelNetworkUsers.displayedUsers.observe(viewLifecycleOwner, { members: List<User> ->
            adapter.addUsers(members)
        })
        // The latest selection drives the chips, the list's selected markers and the chip-row
        // visibility.
        viewModelNetworkUsers.selectedUsers.observe(viewLifecycleOwner, { selectedUsers: List<ChipItem> ->
            chipsAdapter.setChips(selectedUsers)
            adapter.setSelectedItems(selectedUsers)
            // selectedUserList is cleared, then refilled, so it ends up equal to exactly the
            // latest selection with no leftovers or duplicates. Nothing happens while it is null.
            viewModelNetworkUsers.selectedUserList?.clear()
            viewModelNetworkUsers.selectedUserList?.addAll(selectedUsers)
            updateChipVisibility(selectedUsers.size)
        })

        adapter.setClickListener(object : ClickListener<User> {
            override fun onClick(clickedObject: User) {
                viewModelNetworkUsers.toggleUserSelection(clickedObject)
            }
        })
        val progressBar:LottieAnimationView = rootView.findViewById(R.id.animation_view_content)
        // true shows the Lottie animation, false removes it from layout.
        viewModelNetworkUsers.loadingState.observe(viewLifecycleOwner, { visibility: Boolean ->
            if(visibility) {
                progressBar.visibility = View.VISIBLE
            }

            else{
                progressBar.visibility = View.GONE
            }
        })
    }

    companion object {
        @JvmOverloads
        fun newInstance(showShare: Boolean = false): ContactSelectFragment {
            return ContactSelectFragment(null, showShare)
        }
        /**
         * A label-only call always builds a fragment without the share behaviour.
         */
        fun newInstance(label: String?): ContactSelectFragment {
            return ContactSelectFragment(label, false)
        }
    }
}
