/*
 * Lists the user's chat rooms with pull-to-refresh, a group filter in the options menu, an empty
 * screen and a long-press delete for group rooms. Rows reach the adapter from roomViews of a
 * RoomListViewModel shared with the activity, while loadRooms runs an FMRoomQuery over the active
 * domain whose status changes here only move the loading animation and the refresh spinner. The
 * lateinit fields must be set in order: onCreateView assigns binding and rootView, and
 * onViewCreated builds the adapter and finds the views. Only after that can observeRooms,
 * updateEmptyState and refreshRooms run.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.main.FMRoomQuery
import com.ixvobex.messenger.sdk.repository.RepoCallback
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.l4b.app.analytics.AnalyticsHelper
import com.l4b.app.rooms.CreateFMRoomActivity
import com.l4b.app.rooms.RoomDetailActivity
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import androidx.appcompat.app.AlertDialog
class ChatsFragment : Fragment() {
    /**
     * Lazy, so the view model is looked up on first use, after the fragment has an activity; the
     * filter and room list are shared with other fragments of that activity.
     */
    private val roomsViewModel by lazy {
        getSharedViewModel<RoomListViewModel>()
    }
    private val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }
    lateinit var adapter: MessageListAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var rootView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var lottieAnimationView: LottieAnimationView
    lateinit var binding: FragmentMessagesBinding
    /**
     * Holds the LiveData of the latest query so the next refresh can detach its observers first;
     * otherwise each pull would leave one more observer running.
     */
    private var roomQueryLiveData: LiveData<*>? = null

    /**
     * The empty screen's button opens room creation.
     */
    private fun showEmptyState(view: View) {
        EmptyScreenHelper(requireActivity(), view).show(
            R.drawable.chats_empty,
            R.string.empty_screen_chats_friends_title, null
            , R.string.empty_screen_chats_button_text, View.OnClickListener {
                startActivity(CreateFMRoomActivity.createIntent(requireActivity()))
            })
    }

    /**
     * Group rooms leave and delete, with the returned LiveData moving the animation; single rooms
     * delete through a callback; other room types do nothing on confirm.
     */
    private fun showDeleteDialog(roomView: RoomListViewModel.RoomView) {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setTitle(R.string.chats_dialog_delete)
        builder.setPositiveButton(R.string.delete) { di, i ->
            if (roomView.room.type == FMRoomType.GROUP) {
                roomView.room.leaveAndDelete().observe(viewLifecycleOwner, Observer {
                    when (it.status) {
                        Status.SUCCESS, Status.ERROR -> hideAnimation()
                        Status.LOADING -> showAnimation()
                        else -> {}
                    }
                })
            } else if (roomView.room.type == FMRoomType.SINGLE) {
                showAnimation()
                // The animation is hidden as soon as the callback fires, whatever Boolean comes
                // back, null included.
                roomView.room.delete(object : RepoCallback<Boolean> {
                    override fun onResponse(b: Boolean?) {
                        hideAnimation()
                    }
                })
            }
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
    }

    private fun hideAnimation() {
        lottieAnimationView.visibility = View.GONE
    }

    private fun showAnimation() {
        lottieAnimationView.visibility = View.VISIBLE
    }

    private fun loadRooms() {
        val fmRoomQuery = FMRoomQuery()
        fmRoomQuery.amountOfMessages = 20
        fmRoomQuery.limit = 20
        fmRoomQuery.domainID = FMAccountService.shared.activeDomainId
        // Detaches the observers of the previous query before a new one is registered.
        roomQueryLiveData?.removeObservers(viewLifecycleOwner)
        fmRoomQuery.registerCallback().also { roomQueryLiveData = it }.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Keep paging until every room has been fetched
                    if (fmRoomQuery.hasMore() == true) {
                        fmRoomQuery.loadNextPage()
                    } else {
                        hideAnimation()
                    }
                }
                Status.ERROR -> {
                    hideAnimation()
                }
                Status.LOADING -> {
                    // Ends the swipe spinner so only the centred animation shows progress.
                    showAnimation()
                    swipeRefreshLayout.setRefreshing(false)
                }
                else -> {}
            }
        })
        // The first page is requested only after the observer is registered.
        fmRoomQuery.loadNextPage()
    }

    companion object {

        fun newInstance(): ChatsFragment {
            val fragment = ChatsFragment()
            return fragment
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears whatever the menu held so the inflated items are not added twice.
        menu.clear()
        inflater.inflate(R.menu.fragment_chat_messages, menu)
        MenuHelper.prepare(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun refreshRooms() {
        // Flushes pending binding changes before a fresh query starts.
        binding.executePendingBindings()
        loadRooms()
    }

    fun updateEmptyState() {
        // Needs rootView and adapter to be set. With 0 items the empty screen is configured and
        // shown; with 1 or more it is hidden.
        val view = rootView.findViewById<View>(R.id.empty_screen)
        var visibility = View.GONE
        if (adapter.itemCount < 1) {
            showEmptyState(view)
            visibility = View.VISIBLE
        }
        view.visibility = visibility
    }

    private fun observeRooms() {
        showAnimation()
        roomsViewModel.roomViews.observe(viewLifecycleOwner, Observer {
            // Replaces the rows with a copy of the emitted collection and jumps back to the first
            // row on every update.
            adapter.setMessages(it.toList())
            recyclerView.scrollToPosition(0)
            hideAnimation()
            // The empty screen follows the list, not only the empty adapter of the first layout.
            updateEmptyState()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentMessagesBinding>(
            layoutInflater,
            R.layout.fragment_messages_base,
            container,
            false
        ).apply {
            colorPalette = this@ChatsFragment.colorPalette
            // Lets the layout's bindings follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        setHasOptionsMenu(true)
        this.rootView = binding.root
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter_groups -> {
                // Invalidating the menu reruns onPrepareOptionsMenu, which redraws the filter
                // icon.
                roomsViewModel.toggleFilter()
                requireActivity().invalidateOptionsMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removing the old observer keeps one filter observer per prepare, bound to the current
        // Menu. ALL shows the outline group icon and any other filter the filled one.
        roomsViewModel.roomFilter.removeObservers(viewLifecycleOwner)
        roomsViewModel.roomFilter.observe(viewLifecycleOwner, Observer {
            if (menu.findItem(R.id.menu_filter_groups) != null) {
                if (it === RoomListViewModel.RoomFilter.ALL) menu.findItem(R.id.menu_filter_groups) .setIcon(R.drawable.group) else menu.findItem(
                    R.id.menu_filter_groups
                ).setIcon(R.drawable.group_filled)
            }
        })
        // Only the group filter stays visible; each lookup is null-checked so a menu without that
        // item is skipped.
        if (menu.findItem(R.id.menu_filter_groups) != null) menu.findItem(R.id.menu_filter_groups).isVisible = true
        if (menu.findItem(R.id.action_search) != null) menu.findItem(R.id.action_search).isVisible = false
        if (menu.findItem(R.id.menu_add_channel) != null) menu.findItem(R.id.menu_add_channel).isVisible = false
        if (menu.findItem(R.id.menu_clear_all_notifications) != null) menu.findItem(R.id.menu_clear_all_notifications).isVisible = false
        MenuHelper.prepare(menu)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreen(
            requireActivity(),
            AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameMessagesFriendsList
        )
        binding.executePendingBindings()
        adapter.disposeBindings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        adapter = MessageListAdapter(
            activity,
            Glide.with(this),
            viewLifecycleOwner
        )
        adapter.setOnItemClick(object : ClickListener<Any> {
            // Only RoomView clicks open the room detail for its roomId; other objects are ignored.
            override fun onClick(clickedObject: Any) {
                if (clickedObject is RoomListViewModel.RoomView) {
                    val intent = RoomDetailActivity.createIntent(
                        requireActivity(),
                        clickedObject.room.roomId
                    )
                    startActivity(intent)
                }
            }
        })
        adapter.setOnItemLongClick(object : ClickListener<Any> {
            override fun onClick(clickedObject: Any) {
                if (clickedObject is RoomListViewModel.RoomView) {
                    val room = (clickedObject as RoomListViewModel.RoomView).room
                    // Long presses act only on group rooms; other types do nothing.
                    if (room.type === FMRoomType.GROUP) showDeleteDialog(clickedObject)
                }
            }
        })
        // rootView was assigned in onCreateView, which runs before this method.
        lottieAnimationView = rootView.findViewById(R.id.animation_view)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        recyclerView.setLayoutManager(linearLayoutManager)
        // Runs right after the adapter is attached, so the empty screen matches the adapter before
        // any room list arrives.
        updateEmptyState()
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        SwipeRefreshStyler(swipeRefreshLayout)
        // Called after adapter and recyclerView are set, because its observer uses both.
        observeRooms()
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshRooms()
            }
        })
        // The flag is the loading state despite its name: true shows the animation, false hides
        // it.
        roomsViewModel.loading.observe(viewLifecycleOwner, Observer { hasMore ->
            if (hasMore) showAnimation() else hideAnimation()
        })
    }
}
