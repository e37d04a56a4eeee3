/*
 * Shows one channel's content list in a swipe-to-refresh RecyclerView, with an empty screen when
 * nothing loads. onCreate reads the channel uuid from saved state or arguments and builds a Koin
 * view model with it, so the view model exists before onActivityCreated uses it. onCreateView
 * inflates the layout and keeps rootView. onActivityCreated then wires the adapter, the paging
 * listener, the refresh gesture and the click handlers, and observes the view model's contents.
 * Each result updates the list, the spinner and the empty view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import androidx.lifecycle.Observer
import com.l4b.app.repository.constant.Status
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.appcompat.app.AppCompatActivity

class ChannelContentFragment : Fragment() {

    /**
     * Assigned only in onCreate, and only when a channel uuid is found; the paging, refresh,
     * observer and several click handlers all read it.
     */
    private lateinit var viewModel: ChannelContributionsViewModel

    /**
     * Set in onCreateView; showEmptyView dereferences it with !!, so it must run only after the
     * view exists.
     */
    private var rootView: View? = null
    private var adapter: ContentAdapter? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var scrollListener: PaginatedScrollListener? = null
    /**
     * Comes from the arguments on first creation and from saved state afterwards;
     * onSaveInstanceState writes it back under the same key.
     */
    private var channelUuid: String? = null

    companion object ChannelArgs  {

        const val ARG_CHANNEL_UUID = "ARG_CHANNEL_UUID"

        /**
         * Stores the id under ARG_CHANNEL_UUID, the key onCreate reads when there is no saved
         * state.
         */
        fun newInstance(channelId: String): ChannelContentFragment {
            val fragment = ChannelContentFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_CHANNEL_UUID, channelId)
            }
            return fragment
        }
    }

    /**
     * Fills the helper's icon and title only when showing; with false it just hides the view.
     */
    fun showEmptyView(visible: Boolean) {
        val emptyScreen = rootView!!.findViewById<View>(R.id.empty_screen)
        if (visible) {
            EmptyScreenHelper(requireContext(), emptyScreen).show(
                iconResId = R.drawable.empty_list_channels,
                titleResId = R.string.empty_screen_channel_my_contributions_title,
                messageResId = null,
                actionResId = null,
                actionCallback = null
            )
        }
        emptyScreen.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireActivity() as AppCompatActivity
        val glide = Glide.with(this)
        adapter = ContentAdapter(context, false, false, false, glide)

        val layoutManager = LinearLayoutManager(requireActivity())
        val lv = rootView?.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            setHasFixedSize(false)
            this.layoutManager = layoutManager
            this.adapter = this@ChannelContentFragment.adapter
        }

        // Every load-more signal calls refresh() and ignores the page number and item count, so
        // the view model decides what to fetch next.
        scrollListener = object : PaginatedScrollListener(layoutManager) {
            override fun onLoadMore(pageNumber: Int, totalItemsCount: Int) {
                viewModel.refresh()
            }
        }.also {
            lv?.addOnScrollListener(it)
        }

        swipeRefresh = rootView?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
            setColorSchemeResources(R.color.secondary)
            // A user pull calls reload(), separate from the refresh() used for paging.
            setOnRefreshListener {
                viewModel.reload()
            }
        }

        // Initial state before any result: empty screen hidden, spinner running until the first
        // non-LOADING result arrives.
        showEmptyView(false)
        swipeRefresh?.isRefreshing = true
        // Each handler keeps the host activity, and some also keep the view model, so taps can
        // navigate or trigger view model actions.
        adapter?.tagClickListener = LoadChannelsAction(requireActivity() as AppCompatActivity)
        adapter?.profileClickListener = ContentClickHandler(requireActivity() as AppCompatActivity)
        adapter?.moreClickListener = ContentEditClickHandler(requireActivity() as AppCompatActivity)
        adapter?.likeClickListener = ContentActionHandler(requireActivity() as AppCompatActivity, viewModel, false)
        adapter?.contentLongClickListener = ContentReactor(requireActivity() as AppCompatActivity, viewModel)
        adapter?.attachmentClickListener = OpenAction(requireActivity())
        adapter?.commentClickListener = ContentCommentsClickListener(requireActivity())
        adapter?.reactionClickListener = ContentCommentsClickListener(requireActivity())
        adapter?.followClickListener = EditAction(requireActivity() as AppCompatActivity, viewModel)
        adapter?.abuseClickListener = ContentActionClickListener(requireActivity() as AppCompatActivity, viewModel)
        adapter?.shareClickListener = LocationAttachmentClickListener(requireActivity())
        adapter?.contentClickListener = ContentClickListener(requireActivity())
        adapter?.likeClickListener = ContentActionHandler(requireActivity() as AppCompatActivity, viewModel, false)
        // The list: each result fills it; the spinner stops and the empty view shows once loaded.
        viewModel.getContents().observe(viewLifecycleOwner, Observer {
            // Items are pushed whenever data is non-null, even during LOADING, together with the
            // hasMore flag.
            it.data?.let { items -> adapter?.updateItems(items, it.hasMore, null) }
            if (it.status != Status.LOADING) {
                swipeRefresh?.isRefreshing = false
                // Example: a finished result with an empty list stops the spinner and shows the
                // empty screen, while a LOADING result leaves both unchanged.
                showEmptyView(it.data.isNullOrEmpty())
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority, so on recreation the original arguments are not read.
        channelUuid = if (savedInstanceState == null) {
            arguments?.getString(ChannelArgs.ARG_CHANNEL_UUID)
        } else {
            savedInstanceState.getString(ChannelArgs.ARG_CHANNEL_UUID)
        }

        // With no uuid the host activity is finished and no view model is created.
        if (channelUuid == null) {
            requireActivity().finish()
        } else {
            // The uuid is handed to the Koin view model definition as its parameter.
            viewModel = getViewModel { parametersOf(channelUuid) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept so later lookups need no getView() call.
        return inflater.inflate(R.layout.fragment_channel_content_list, container, false)
            .also { rootView = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Clears the spinner on pause; only the next result or a new pull sets it again.
        swipeRefresh?.isRefreshing = false
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the uuid so onCreate can rebuild the same view model after recreation.
        outState.putString(ChannelArgs.ARG_CHANNEL_UUID, channelUuid!!)
        super.onSaveInstanceState(outState)
    }

}
