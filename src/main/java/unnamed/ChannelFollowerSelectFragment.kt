/*
 * Lists a channel's followers and lets the user pick some, showing the picks as a horizontal row
 * of chips above the list. The shared NetworkUsersViewModel carries the follower list, the loading
 * flag, the selection and the search query, so the host activity sees the same selection.
 * onCreateView sets rootView and binding, which onActivityCreated then needs to wire adapters and
 * observers. The search view is set in onCreateOptionsMenu and read later by the selection
 * observer. Each change in selection count is reported to whichever of three known host activities
 * holds the fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.channels.ChannelTaskEditActivity
import com.l4b.app.channels.CreateChannelTaskActivity
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.ChannelFollower
import com.l4b.app.share.ShareToChannelUsersActivity
import unnamed.ThemeColorPalette
import com.l4b.app.viewModel.NetworkUsersViewModel
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * The empty primary constructor is the one the framework calls on recreation, so every value the
 * fragment needs must be read back from arguments.
 */
class ChannelFollowerSelectFragment() : Fragment() {

    /**
     * The channel and showAll are kept in the arguments, so a fragment the system recreates still
     * has them.
     */
    constructor(channelId: String?, showAll: Boolean) : this() {
        arguments = Bundle().apply {
            putString("ARG_CHANNEL_UUID", channelId)
            putBoolean("ARG_SHOW_ALL", showAll)
        }
    }

    /**
     * Null when there are no arguments or no channel was given; onActivityCreated then loads
     * nothing and neither the list nor the empty screen is filled.
     */
    private val channelId: String?
        get() = arguments?.getString("ARG_CHANNEL_UUID")

    /**
     * Comparing with true makes missing arguments read as false.
     */
    private val showAll: Boolean
        get() = arguments?.getBoolean("ARG_SHOW_ALL") == true

    /**
     * getSharedViewModel scopes the model to the host activity, so selection state outlives this
     * fragment's view and is visible to the activity.
     */
    private val viewModel by lazy {
        getSharedViewModel<NetworkUsersViewModel>()
    }

    private val taskViewModel by lazy {
        getSharedViewModel<CreateChannelTaskViewModel>()
    }

    private val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    private lateinit var recyclerViewChips: RecyclerView

    /**
     * Stays null until onCreateOptionsMenu runs, so the selection observer reaches it only through
     * safe calls.
     */
    private var searchView: SearchView? = null

    private lateinit var binding: FragmentContactSelectBinding

    /**
     * A count of 0 hides the chips row and separator, while a count of 2 shows both. Hosts other
     * than the three checked get no callback.
     */
    private fun updateChipsVisibility(count: Int) {
        val separator = rootView.findViewById<View>(R.id.separator)

        val activity = activity
        if (activity is ShareToChannelUsersActivity) {
            activity.updateSelectionTitle(count)
        } else if (activity is CreateChannelTaskActivity) {
            activity.setFabVisible(count)
        } else if (activity is ChannelTaskEditActivity) {
            activity.setFabVisibility(count)
        }

        val visibility = if (count <= 0) View.GONE else View.VISIBLE
        recyclerViewChips.visibility = visibility
        separator.visibility = visibility
    }

    /**
     * When empty, the three lists are hidden and the helper fills the empty screen with the
     * contacts picture and title. Otherwise all three lists are shown again.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        val emptyScreen = rootView.findViewById<View>(R.id.lyt_empty_screen)
        if (isEmpty) {
            val screenHelper = EmptyScreenHelper(requireContext(), emptyScreen)
            screenHelper.show(R.drawable.contacts_empty, R.string.empty_screen_contacts_all_title, null, null, null)

            emptyScreen.visibility = View.VISIBLE
            binding.recyclerViewChips.visibility = View.GONE
            binding.rvUserGroups.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else {
            emptyScreen.visibility = View.GONE
            binding.recyclerViewChips.visibility = View.VISIBLE
            binding.rvUserGroups.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val chipsAdapter = ChipsAdapter()
        recyclerViewChips = rootView.findViewById(R.id.recyclerViewChips)
        recyclerViewChips.setHasFixedSize(true)
        recyclerViewChips.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        recyclerViewChips.adapter = chipsAdapter
        chipsAdapter.setOnItemClickListener(ClickListener { clickedObject -> viewModel.toggleSelectedUser(clickedObject) })

        val adapter = FollowerAdapter(requireActivity(), true)

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter

        // SUCCESS and ERROR are handled alike. Whatever data the result carries is shown, and the
        // empty state is chosen from the adapter count after the update, so an error that still
        // carries data shows the list.
        channelId?.let {
            viewModel.loadChannelFollowers(it, showAll).observe(viewLifecycleOwner, Observer { res ->
                when (res?.status) {
                    Status.SUCCESS -> {
                        adapter.updateFollowers(res.data)
                        if (adapter.itemCount < 1) updateEmptyState(true) else updateEmptyState(false)
                    }
                    Status.ERROR -> {
                        adapter.updateFollowers(res.data)
                        if (adapter.itemCount < 1) updateEmptyState(true) else updateEmptyState(false)
                    }
                    Status.LOADING -> Logger2.debug("getChannelFollowers ${Status.LOADING}")
                    else -> {}
                }
            })
        }

        // Removing an item from the main list toggles that follower's selection in the view model.
        adapter.setOnItemRemoveListener(ClickListener { clickedObject: ChannelFollower -> viewModel.toggleFollowerSelection(clickedObject) })

        val lottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.animation_view_content)
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { it -> lottieAnimationView.visibility = if (it) View.VISIBLE else View.GONE })

        // Each selection change refreshes the chips and the list's check state. It then copies the
        // selection into selectedUserList, clearing first so the list matches exactly, and skips
        // the copy when that list is null.
        viewModel.getSelectedUsers().observe(viewLifecycleOwner, Observer { chipItems ->
            chipsAdapter.updateChips(chipItems)
            adapter.setSelections(chipItems)
            viewModel.selectedUserList?.clear()
            viewModel.selectedUserList?.addAll(chipItems)

            updateChipsVisibility(chipItems.size)
        })

        // When the selection becomes non-empty, a typed query is erased. The text change reaches
        // onQueryTextChange, which posts an empty query, so the filter resets.
        viewModel.hasSelectedUsers.observe(viewLifecycleOwner, Observer { hasSelected ->
            if (hasSelected) {
                val query = searchView?.query
                if (!query.isNullOrEmpty()) {
                    searchView?.setQuery("", true)
                    searchView?.clearFocus()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_user_list, menu)

        val invite = menu.findItem(R.id.menu_invite)
        invite.isVisible = false

        val search = menu.findItem(R.id.action_search)

        searchView = search.actionView as SearchView
        // Both callbacks post the query, so the filter follows each keystroke as well as submits.
        // postValue delivers the value later on the main thread.
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.searchQuery.postValue(query)

                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchQuery.postValue(newText)

                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_select, container, false)
        // The palette is set before the view is returned, so the layout's binding expressions can
        // use it.
        binding.colorPalette = colorPalette
        rootView = binding.root

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation pops this fragment off the back stack instead of finishing the host
            // activity.
            android.R.id.home -> {
                fragmentManager?.popBackStack()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Each item is checked for null first, since the menu the host inflated may not contain
        // it.
        if (menu.findItem(R.id.menu_create) != null) {
            menu.findItem(R.id.menu_create).isVisible = false
        }
        if (menu.findItem(R.id.menu_update) != null) {
            menu.findItem(R.id.menu_update).isVisible = false
        }
    }

    companion object {
        /**
         * Same as the two-argument constructor, so the channel and showAll reach the arguments
         * bundle.
         */
        fun create(channelId: String?, showAll: Boolean) = ChannelFollowerSelectFragment(channelId, showAll)
    }
}
