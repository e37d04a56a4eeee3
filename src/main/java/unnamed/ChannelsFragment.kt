/*
 * Shows the user's channels in a searchable list backed by a ChannelListViewModel shared with the
 * host activity, with pull-to-refresh, a loading animation and an empty-state screen. onCreateView
 * inflates the layout through data binding. onViewCreated builds the adapter and RecyclerView,
 * observes the loading state, the channel list and the user, and ends by starting a refresh. The
 * searchQuery field links the SearchView listeners to displayChannels, and canAddChannel, derived
 * from the user's role, decides whether the add-channel menu item shows. A long press on a channel
 * asks whether to unfollow it.
 */
package unnamed

import android.os.Bundle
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.l4b.app.MainActivity
import com.l4b.app.analytics.AnalyticsHelper
import com.l4b.app.channels.ChannelExplore
import com.l4b.app.channels.ChannelSearchActivity
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.constant.UserRole
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ChannelsFragment() : Fragment(){

    /**
     * getSharedViewModel scopes the view model to the host activity, so other fragments there
     * share the same list and loading state; lazy defers the lookup until onViewCreated first
     * touches it.
     */
    private val viewModel by lazy { getSharedViewModel<ChannelListViewModel>() }
    private val colorPalette: ThemeColorPalette by inject()

    private lateinit var binding: FragmentMessagesBinding

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ChannelListAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Starts false so the add-channel item stays hidden until userLiveData reports a role other
     * than GUEST.
     */
    private var canAddChannel = false
    private lateinit var rootView: View
    /**
     * Kept on the fragment so a rebuilt SearchView in onCreateOptionsMenu is refilled with the
     * last text.
     */
    private var searchQuery: String? = null
    private var animationView: LottieAnimationView? = null

    /**
     * Each call builds a new EmptyScreenHelper around the given view, and its button opens channel
     * exploration.
     */
    private fun showEmptyState(view: View) {
        val emptyScreen = EmptyScreenHelper(requireActivity(), view)
        emptyScreen.show(
            R.drawable.channels_empty,
            R.string.empty_screen_channels_title,
            null,
            R.string.empty_screen_channels_button_text,
            View.OnClickListener { startActivity(ChannelExplore.launcher.createIntent(requireActivity())) }
        )
    }

    /**
     * The positive button asks the view model for getChannelMemberStatus on the channel's uuid and
     * observes the result. SUCCESS and LOADING only log, CACHE does nothing, and ERROR shows the
     * resource message in a second dialog.
     */
    private fun showUnfollowDialog(channel: Channel) {
        val builder =
            AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(requireActivity().getString(R.string.channel_un_follow_description_from, channel.title))
        builder.setPositiveButton(
            R.string.channels_unfollow
        ) { _, _ ->
            val liveData = viewModel.getChannelMemberStatus(channel.uuid)
            // This observer is tied to the fragment's view lifecycle, so it is removed when the
            // view is destroyed.
            liveData?.observe(viewLifecycleOwner, Observer<Resource<Void>> { voidResource ->
                when (voidResource?.status ?: return@Observer) {
                    Status.SUCCESS -> Logger2.log("UnFollow channel: Success")
                    Status.ERROR -> {
                        Logger2.log("UnFollow channel: Error")
                        val builder =
                            AlertDialog.Builder(
                                requireActivity(),
                                AppPreferences.instance.alertDialogStyle
                            )
                        builder.setMessage(voidResource.message)
                        builder.setPositiveButton(R.string.ok, null)
                        builder.create().show()
                        return@Observer
                    }
                    Status.LOADING -> Logger2.log("UnFollow channel: Loading")
                    Status.CACHE -> {}
                }
            })
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
    }

    /**
     * When filterChannels returns null the adapter is left alone, so the list keeps showing its
     * previous rows.
     */
    private fun displayChannels() {
        val allChannels = viewModel.filterChannels(searchQuery) ?: return
        adapter.updateChannels(allChannels)
    }

    /**
     * Hides the swipe spinner at once and only then asks the view model to refresh; progress is
     * shown through the loadingState animation instead.
     */
    private fun finishRefresh() {
        swipeRefreshLayout.isRefreshing = false
        viewModel.refresh()
    }

    /**
     * Reads the adapter's item count, so it must run after the adapter has been updated; each
     * empty result rebuilds the empty screen.
     */
    private fun updateEmptyView() {
        val emptyView = rootView.findViewById<View>(R.id.empty_screen)
        if (adapter.itemCount < 1) {
            showEmptyState(emptyView)
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    private fun openChannelSearch() {
        startActivity(ChannelSearchActivity.createIntent(requireActivity(), false))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps earlier inflations from leaving duplicate items.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.fragment_channels, menu)
        menu.findItem(R.id.menu_add_channel).isVisible = canAddChannel

        val searchMenu = menu.findItem(R.id.action_search)
        // The !! throws if the host MainActivity has no support action bar.
        val mSearchView = SearchView((requireActivity() as MainActivity).supportActionBar!!.themedContext)
        searchMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchMenu.actionView = mSearchView
        // The query is set before the listener is attached, so submit=true here does not trigger
        // displayChannels; clearFocus keeps the expanded field from taking focus.
        mSearchView.setQuery(this.searchQuery, true)
        mSearchView.isIconified = false
        mSearchView.clearFocus()
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchQuery = query
                displayChannels()
                return false
            }

            // Every keystroke refilters the list through the view model.
            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                displayChannels()
                return false
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_messages_base, container, false)
        binding.colorPalette = this.colorPalette

        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not called.
        setHasOptionsMenu(true)
        rootView = binding.root

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_channel -> {
                openChannelSearch()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after creation and after every invalidateOptionsMenu; the safe calls tolerate items
     * missing from the menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        MenuHelper.applyTint(menu)
        menu.findItem(R.id.menu_filter_groups)?.isVisible = false
        menu.findItem(R.id.action_search)?.isVisible = true
        menu.findItem(R.id.menu_add_channel)?.isVisible = canAddChannel
        menu.findItem(R.id.menu_clear_all_notifications)?.isVisible = false
    }

    override fun onResume() {
        super.onResume()

        // Depends on onViewCreated having created the adapter, which comes before onResume.
        adapter.releaseBindings()

        binding.executePendingBindings()

        AnalyticsHelper.trackScreen(
            requireActivity(),
            AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameMessagesChannelsList
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animationView = rootView.findViewById(R.id.animation_view)

        // Created here rather than in a field, so updateEmptyView, onResume and the observers rely
        // on this method having run.
        adapter = ChannelListAdapter(requireActivity() as AppCompatActivity, Glide.with(this))
        adapter.setClickListener(object : ClickListener<Any> {
            override fun onClick(clickedObject: Any) {
                // Clicks on anything other than a Channel are ignored.
                if(clickedObject is Channel)ActivityNavigator.openChannel(requireActivity(), clickedObject)

            }
        })
        adapter.setLongClickListener(object: ClickListener<Any> {
            override fun onClick(clickedObject: Any) {
                if(clickedObject is Channel)showUnfollowDialog(clickedObject)
            }
        })

        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        updateEmptyView()

        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        SwipeRefreshStyler(swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener { finishRefresh() }
        // Only true shows the animation; false and null hide it.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loadingState ->
            animationView?.visibility =
                if (loadingState == true) View.VISIBLE else View.GONE
        })

        // The channels argument itself is not used: displayChannels reads the filtered list from
        // the view model, so the current search text is applied again. Null emissions are skipped.
        viewModel.myChannels.observe(viewLifecycleOwner, Observer { channels: List<Channel>? ->
            if(channels != null){
                recyclerView.scrollToPosition(0)
                displayChannels()
                updateEmptyView()
            }
        })

        viewModel.userLiveData?.observe(viewLifecycleOwner, Observer { _userView: Resource<UserView> ->
            val role = _userView.data?.user?.role
            // A null role, such as while the user is still loading, counts as not allowed;
            // invalidateOptionsMenu reruns onPrepareOptionsMenu to apply the change.
            canAddChannel = role != null && role != UserRole.GUEST
            requireActivity().invalidateOptionsMenu()
        })

        // Loading starts only after all observers are attached.
        finishRefresh()
    }

    companion object{
        /**
         * Takes no arguments.
         */
        fun newInstance(): ChannelsFragment {
            return ChannelsFragment()
        }
    }

}
