/*
 * Shows a searchable, paged list of users with a horizontal strip of groups that filter it, plus
 * menu and row actions that open a contact, an invite screen or a direct chat room. onCreateView
 * inflates the binding, builds the group adapter and starts observing groups. onActivityCreated
 * then builds the user adapter and observes users, displayed users and loading state, so it
 * depends on the lateinit fields set in onCreateView. Group clicks, search text and paging all
 * feed the shared NetworkUsersViewModel rather than the adapters directly. Opening a room first
 * looks up an existing single room and only composes a new one when none is found.
 */
package unnamed

import com.l4b.app.viewModel.NetworkUsersViewModel
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.main.FMRoomService
import com.ixvobex.messenger.sdk.repository.RepoCallback
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.ixvobex.messenger.sdk.rooms.FMRoomBuilder
import com.l4b.app.contacts.ContactDetailActivity
import com.l4b.app.contacts.UserListActivity
import com.l4b.app.repository.constant.Status as ResourceStatus
import com.l4b.app.repository.models.Group
import com.l4b.app.repository.models.User
import com.l4b.app.rooms.RoomDetailActivity
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * User List fragment lists out all the Users in the system. It also supports
 * search using a filter.
 */

class UserListFragment : Fragment(), GroupListAdapter.GroupClickListener<Group> {

    /**
     * Copy of the latest canInviteUsers value; onCreateOptionsMenu reads it when the menu is
     * inflated, so a change only shows once the menu is rebuilt.
     */
    private var inviteVisible = false
    /**
     * Once true, later canInviteUsers values still update inviteVisible but no longer call
     * invalidateOptionsMenu.
     */
    private var emptyShown = false

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseListBinding

    /**
     * Obtained with getSharedViewModel, so its filters, query and lists belong to the host
     * activity and outlive this fragment's view.
     */
    val viewModel by lazy {
        getSharedViewModel<NetworkUsersViewModel>()
    }

    private val profileViewViewModel by lazy {
        getSharedViewModel<ProfileViewViewModel>()
    }

    val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }
    /**
     * Created in onCreateView; onGroupClick and loadUsersForGroup rely on that having run.
     */
    private lateinit var userGroupListAdapter: GroupListAdapter


    /**
     * Toggles the group, sends the new selection to the view model, then redraws the clicked
     * holder by clearing its state and reapplying selected only when isSelected returns true (a
     * null result counts as not selected).
     */
    override fun onGroupClick(group: Group, position: Int) {
        userGroupListAdapter.toggleSelection(group)
        loadUsersForGroup()
        val holder = binding.rvUserGroups.findViewHolderForAdapterPosition(position) as GroupViewHolder
        val isSelected = userGroupListAdapter.isSelected(holder.group) == true
        holder.deselectState()
        if (isSelected) holder.selectState()

    }

    /**
     * Draws the contacts empty-state image and title into this fragment's view; called first in
     * onActivityCreated and again whenever displayed users are null or empty.
     */
    private fun showEmptyView() {
        EmptyScreenHelper(
            requireActivity(), view
        ).show(
            R.drawable.contacts_empty,
            R.string.empty_screen_contacts_all_title, null, null, null
        )
    }


    private fun hideLoader() {
        LoadingDialog.dismiss()
    }

    /**
     * Shown and dismissed only from composeDirectRoom's LOADING, SUCCESS and ERROR branches.
     */
    private fun showLoader() {
        LoadingDialog.show(
            requireActivity(),
            resources.getString(R.string.please_wait),
            resources.getString(R.string.loading_underscore)
        )

    }

    /**
     * Despite its name, observes groupsResource; a resource with null data leaves the strip
     * unchanged, otherwise the adapter gets a copy of the list.
     */
    private fun observeUsers() {
        viewModel.groupsResource.observe(
            viewLifecycleOwner,
            Observer<Resource<List<Group>>> { listResource ->
                if (listResource.data != null) {
                    userGroupListAdapter.setGroups(
                        listResource.data.toList()
                    )
                }
            })
    }


    /**
     * Passes the adapter's selectedUuidsCsv to setGroupUuid after each toggle.
     */
    private fun loadUsersForGroup() {
        viewModel.setGroupUuid(userGroupListAdapter.selectedUuidsCsv)

    }

    /**
     * Assigned in onActivityCreated before the usersResource observer that calls setLoadingEnabled
     * on it is registered.
     */
    private lateinit var mEndlessRecyclerViewScrollListener: PaginatedScrollListener


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showEmptyView()

        val userListAdapter = PagedUserListAdapter(
            requireActivity() as AppCompatActivity, false
        )
        userListAdapter.setClickListener(object : ClickListener<User> {
            override fun onClick(clickedObject: User) {
                onUserSelected(clickedObject)
            }
        })
        userListAdapter.setOnRoomClickListener(object :
            ClickListener<User> {
            override fun onClick(clickedObject: User) {
                openRoomWithUser(clickedObject)
            }
        })
        userListAdapter.setOnContactClickListener(object :
            ClickListener<User> {
            override fun onClick(clickedObject: User) {
                openContactDetail(clickedObject)
            }
        })
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = userListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // On reaching the end of the list this asks the view model to refresh and resets the
        // adapter; the page and totalItemsCount arguments are not passed on.
        mEndlessRecyclerViewScrollListener =
            object :
                PaginatedScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    viewModel.refreshUsers()
                    userListAdapter.reset()
                }

            }
        binding.recyclerView.addOnScrollListener(mEndlessRecyclerViewScrollListener)


        // Only SUCCESS and ERROR reach setLoadingEnabled; LOADING and any other status return
        // early, leaving paging as last set. For example, SUCCESS with hasMore false stops further
        // onLoadMore calls.
        viewModel.usersResource.observe(viewLifecycleOwner,
            Observer<Resource<List<User>>> { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        Logger2.log("Users observe SUCCESS")
                    }
                    ResourceStatus.ERROR -> {
                        Logger2.log("Users observe ERROR")
                    }
                    ResourceStatus.LOADING -> {
                        Logger2.log("Users observe LOADING")
                        return@Observer
                    }
                    else -> return@Observer
                }
                mEndlessRecyclerViewScrollListener.setLoadingEnabled(result.hasMore)

            })

        // An empty or null list shows the empty view but is still handed to setUsers.
        viewModel.displayedUsers.observe(viewLifecycleOwner, Observer<List<User>> {
            if (it == null || it.isEmpty()) {
                showEmptyView()
            }
            userListAdapter.setUsers(
                it
            )
        })

        // LoaderVisibilityObserver only logs these changes; the loading dialog is not driven from
        // here.
        viewModel.loadingState.observe(viewLifecycleOwner, LoaderVisibilityObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.fragment_user_list, menu)
        // Created on the calling thread's Looper for each menu inflation and captured by the
        // listener below, so removeCallbacksAndMessages clears only this listener's pending posts.
        val handler = Handler()
        val menuInvite = menu.findItem(R.id.menu_invite)
        menuInvite.isVisible = inviteVisible
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // A cleared field is posted at once so the full list returns without the
                // one-second wait; the delayed post below then repeats the empty value.
                if (query.isEmpty()) {
                    viewModel.searchQuery.postValue(query)
                }
                // Debounce typing: only the last query within one second is applied
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    viewModel.searchQuery.postValue(query)
                }, 1000)
                return true
            }

            // Submitting skips the debounce and posts the query immediately.
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.searchQuery.postValue(query)
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment returns binding.root and the fragment
        // manager attaches it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_user_list, container,
            false
        )
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        viewModel.setSelectable(false)
        userGroupListAdapter = GroupListAdapter(requireActivity())
        // The group strip scrolls horizontally.
        binding.rvUserGroups.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvUserGroups.adapter = userGroupListAdapter
        userGroupListAdapter.setClickListener(this)
        observeUsers()
        // Each non-null value updates inviteVisible; only the first one rebuilds the menu.
        profileViewViewModel.canInviteUsers.observe(viewLifecycleOwner, Observer<Boolean> {
            it?.let {
                inviteVisible = it
                if (!emptyShown) {
                    requireActivity().invalidateOptionsMenu()
                    emptyShown = true
                }
            }

        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Home finishes the host activity; the invite item retitles the toolbar when the host is a
     * UserListActivity and then opens the invite screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().finish()
            return true
        } else if (item.itemId == R.id.menu_invite) {
            if (isAdded) {
                if (requireActivity() is UserListActivity) (requireActivity() as UserListActivity).setToolbarTitle(
                    getString(R.string.profile_add_user)
                )
            }
            navigateToInvite()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces fragment_container and adds the transaction to the back stack, so Back returns to
     * this list.
     */
    private fun navigateToInvite() {
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            UserInviteSelectFragment()
        ).addToBackStack(null)
            .commit()
    }

    /**
     * Builds a SINGLE room whose only listed participant is the chosen user, with
     * setIsDistinct(true), empty title and details, in the active domain, then observes
     * composeRoom: LOADING shows the loader, SUCCESS hides it and opens the room, ERROR hides it
     * and shows a retry alert.
     */
    private fun composeDirectRoom(user: User) {

        val fmParticipants: MutableList<FMParticipant> =
            ArrayList()
        val fmParticipant = FMParticipant()
        fmParticipant.identifier = (user.userUuid)
        fmParticipants.add(fmParticipant)

        val fmRoomBuilder = FMRoomBuilder.Builder()
            .setRoomUsers(fmParticipants)
            .setIsDistinct(true)
            .setRoomTitle("")
            .setRoomDetails("")
            .setDomainID(
                FMAccountService.getShared().getActiveDomainId()
            )
            .setType(FMRoomType.SINGLE).build()
        FMRoomService.getShared()
            .composeRoom(fmRoomBuilder)
            .observe(viewLifecycleOwner, Observer<FMResult<FMRoom>> { result ->
                when (result.status) {
                    com.ixvobex.messenger.sdk.repository.constant.Status.SUCCESS -> {
                        hideLoader()
                        // A successful result without a room id hides the loader and opens
                        // nothing.
                        if (result.data?.roomId != null)
                            startActivity(
                                RoomDetailActivity.createIntent(
                                    requireActivity(),
                                    result.data?.roomId!!
                                )
                            )
                    }
                    com.ixvobex.messenger.sdk.repository.constant.Status.ERROR -> {
                        hideLoader()
                        val alertDialog =
                            AlertDialog.Builder(
                                requireActivity(),
                                AppPreferences.alertDialogStyle
                            )
                        alertDialog.setMessage(R.string.error_try_again)
                        alertDialog.setPositiveButton(R.string.ok, null)
                        val createdDialog = alertDialog.create()
                        createdDialog.show()
                    }
                    com.ixvobex.messenger.sdk.repository.constant.Status.LOADING -> showLoader()
                    else -> {
                    }
                }
            })
    }

    /**
     * Opens the contact screen keyed only by the user's userUuid.
     */
    private fun openContactDetail(user: User) {
        startActivity(
            ContactDetailActivity.createIntent(
                requireActivity(),
                user.userUuid
            )
        )
    }

    /**
     * A null user does nothing. An existing single room is opened directly; otherwise
     * composeDirectRoom runs via mainThread(), because it registers a LiveData observer, which
     * must be done on the main thread.
     */
    fun openRoomWithUser(user: User?) {
        if (user != null) {
            FMRoomService.getShared()
                .getSingleRoomWithParticipant(user.userUuid,
                    object : RepoCallback<FMRoom?> {
                        override fun onResponse(room: FMRoom?) {
                            if (room != null) {
                                startActivity(
                                    RoomDetailActivity.createIntent(
                                        requireActivity(), room.roomId
                                    )
                                )
                            } else appExecutors.mainThread().execute {
                                composeDirectRoom(user)
                            }
                        }
                    })
        }
    }

    fun onUserSelected(user: User?) {}

    /**
     * A single object instance holds no state and only logs each loadingState change.
     */
    private object LoaderVisibilityObserver : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            Logger2.log("loaderVisible change")
        }
    }

    /**
     * Resolved from Koin on first use, inside the room lookup callback.
     */
    val appExecutors: AppExecutors by lazy {
        getKoin().get<AppExecutors>()
    }

    companion object
}
