/*
 * Shows a channel's content feed as a paginated, swipe-to-refresh list, driven by a view model
 * created for the channel UUID. onCreate reads the UUID and type from saved state or arguments and
 * finishes the host activity when no UUID is found. onViewCreated then wires the adapter, scroll
 * pager, refresh control and click handlers, creates the view model, observes its items and
 * subscribes to the channel. Only ERROR and SUCCESS results change the empty screen, hide the
 * loading animation and decide whether further pages may load. onDestroy unsubscribes through the
 * same view model, so it relies on onViewCreated having assigned it.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.l4b.app.channels.CreateContentActivity
import com.l4b.app.repository.constant.Status
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChannelFeedFragment : Fragment() {
    private val channelsAnalytics: ChannelsAnalytics by inject()
    private val colorPalette: ThemeColorPalette by inject()

    /**
     * Required: onCreate finishes the host activity when this is still null after reading the
     * bundles.
     */
    private var channelUuid: String? = null
    /**
     * Starts as an empty string but becomes null when the bundle being read lacks the type key; it
     * is passed on to TaskStateMenuPresenter.
     */
    private var channelType: String? = ""

    private lateinit var viewModel: ChannelViewModel
    lateinit var rootView: View
    private lateinit var adapter: ContentAdapter
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var scrollListener: PaginatedScrollListener
    private var animationView: LottieAnimationView? = null

    private lateinit var binding: FragmentChannelContentListBinding

    /**
     * The OK button has no listener, so it only dismisses the dialog; a null message leaves the
     * dialog without text.
     */
    private fun showErrorDialog(message: String?) {
        val ctx = requireActivity()
        val builder = AlertDialog.Builder(ctx, AppPreferences.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        builder.create().show()
    }

    /**
     * When isEmpty is true, the empty_screen view is first filled with the empty-content image and
     * title and then shown; otherwise it is removed from layout with GONE.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        val emptyView = rootView.findViewById<View>(R.id.empty_screen)
        val visibility = if (isEmpty) {
            EmptyScreenHelper(requireContext(), emptyView).show(
                R.drawable.content_empty,
                R.string.empty_screen_latest_title,
                null, null, null
            )
            View.VISIBLE
        } else {
            View.GONE
        }
        emptyView.visibility = visibility
    }

    /**
     * Does nothing before onViewCreated looks up the animation view; hiding uses INVISIBLE, so the
     * view keeps its space in the layout.
     */
    private fun setAnimationVisible(visible: Boolean) {
        if (animationView != null) {
            val visibility = if (visible) View.VISIBLE else View.INVISIBLE
            animationView?.visibility = visibility
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so after recreation the values written by
        // onSaveInstanceState are used; both use the same keys as newInstance.
        if (savedInstanceState != null) {
            channelUuid = savedInstanceState.getString("ARG_CHANNEL_UUID")
            channelType = savedInstanceState.getString("ARG_CHANNEL_TYPE")
        } else if (arguments != null) {
            channelUuid = arguments?.getString("ARG_CHANNEL_UUID")
            channelType = arguments?.getString("ARG_CHANNEL_TYPE")
        }
        if (channelUuid == null) requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_channel_content_list,
            container, false
        )
        binding.colorPalette = colorPalette
        rootView = binding.root
        return rootView
    }

    override fun onDestroy() {
        viewModel.unsubscribeFromChannel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Clears any refresh spinner still showing when the fragment pauses.
        swipeRefreshLayout?.isRefreshing = false
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only non-null values are written, so a missing type stays absent and reads back as null.
        channelUuid?.let { outState.putString("ARG_CHANNEL_UUID", it) }
        channelType?.let { outState.putString("ARG_CHANNEL_TYPE", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ContentAdapter(
            requireActivity() as AppCompatActivity,
            false,
            false,
            false,
            Glide.with(this)
        )

        val lm = LinearLayoutManager(requireActivity())

        val rv = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        rv.setHasFixedSize(false)
        rv.layoutManager = lm
        rv.adapter = adapter

        animationView = rootView.findViewById(R.id.animation_view_content)

        // On each load-more request the view model fetches the next page and the adapter redraws
        // its last row; page and totalItemCount are not used.
        scrollListener = object : PaginatedScrollListener(lm) {
            override fun onLoadMore(page: Int, totalItemCount: Int) {
                viewModel.loadMoreContent()

                adapter.notifyLastItemChanged()
            }
        }
        rv.addOnScrollListener(scrollListener)

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.setColorSchemeResources(R.color.secondary)
        swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refreshContent()
                // The spinner is cleared right after the refresh is requested, without waiting for
                // the result.
                if (swipeRefreshLayout != null) swipeRefreshLayout!!.isRefreshing = false
            }
        })

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)

        SwipeRefreshStyler(swipeRefreshLayout!!)

        // The channel UUID is handed to the view model as a Koin parameter; the view model must
        // exist before the click handlers below, several of which receive it.
        viewModel = getViewModel { parametersOf(channelUuid) }
        viewModel.refreshFollowers()

        // The empty screen starts hidden and the animation shown, and both stay that way until the
        // first ERROR or SUCCESS result arrives.
        updateEmptyState(false)
        if (swipeRefreshLayout != null) swipeRefreshLayout!!.isRefreshing = false

        adapter.tagClickListener = (LoadChannelsAction(requireActivity() as AppCompatActivity))
        adapter.profileClickListener = (ContentClickHandler(requireActivity() as AppCompatActivity))
        adapter.moreClickListener = (ContentEditClickHandler(requireActivity() as AppCompatActivity))
        adapter.likeClickListener = (ContentActionHandler(requireActivity() as AppCompatActivity, viewModel, false))
        adapter.contentLongClickListener = (ContentReactor(requireActivity() as AppCompatActivity, viewModel))
        adapter.attachmentClickListener = (OpenAction(requireActivity()))
        adapter.reactionClickListener = (ContentCommentsClickListener(requireActivity()))
        adapter.commentClickListener = (ContentCommentsClickListener(requireActivity()))
        adapter.followClickListener = (EditAction(requireActivity() as AppCompatActivity, viewModel))
        adapter.abuseClickListener = (
            ContentActionClickListener(
                requireActivity() as AppCompatActivity,
                viewModel
            )
        )
        adapter.shareClickListener = (LocationAttachmentClickListener(requireActivity()))
        adapter.contentClickListener = (ContentClickListener(requireActivity()))
        adapter.reactionLongClickListener = (
            TaskStateMenuPresenter(
                requireActivity() as AppCompatActivity,
                viewModel,
                channelType
            )
        )
        adapter.moreReactionClickListener = (TaskClickListener(requireActivity() as AppCompatActivity))
        // A footer tap logs the analytics event and then opens the content creator for the view
        // model's channel.
        adapter.footerClickListener = (object : View.OnClickListener {
            override fun onClick(v: View) {
                channelsAnalytics.logCreateContentClick()

                val ctx = requireActivity()
                startActivity(CreateContentActivity.createIntent(ctx, viewModel.channelUuid))
            }
        })

        setAnimationVisible(true)

        viewModel.items.observe(
            viewLifecycleOwner, object : Observer<Resource<List<Any>>> {
                override fun onChanged(resource: Resource<List<Any>>) {
                    // Paging is allowed only after a finished result (ERROR or SUCCESS) that
                    // reports hasMore; CACHE and LOADING always disable it.
                    val enabledLoadMore = when (resource.status) {

                        Status.ERROR, Status.SUCCESS -> resource.hasMore
                        Status.CACHE, Status.LOADING -> false
                    }

                    // A null or empty list keeps this false and leaves the adapter's previous
                    // items in place.
                    var emptyChannels = false
                    val items = resource.data
                    if (items != null && items.isNotEmpty()) {
                        // A single item still counts as empty: size 1 gives true and shows the
                        // empty screen, while size 2 gives false.
                        emptyChannels = items.size < 2

                        adapter.updateItems(items, enabledLoadMore, viewModel.workspaceUuid)
                    }
                    // Loading and cached results leave the empty state, animation and paging untouched
                    when (resource.status) {
                        // After the dialog, an error still falls through to update the empty
                        // state, hide the animation and apply hasMore to paging.
                        Status.ERROR -> showErrorDialog(resource.message)
                        Status.SUCCESS -> {}
                        Status.CACHE, Status.LOADING -> return
                    }

                    updateEmptyState(emptyChannels)

                    setAnimationVisible(false)

                    // Uses the same flag given to the adapter, so the pager and the list agree on
                    // whether more pages exist.
                    scrollListener.setLoadingEnabled(enabledLoadMore)
                }
            }
        )

        // The current user view is observed here only so that UserViewLogger can log it.
        viewModel.getCurrentUserView().observe(viewLifecycleOwner, UserViewLogger);

        // The subscription starts after both observers are attached and is ended in onDestroy.
        viewModel.subscribeToChannel()
    }


    companion object {
        /**
         * A null type is left out of the arguments, so onCreate reads it back as null rather than
         * as an empty string.
         */
        fun newInstance(channelId: String, type: String?): ChannelFeedFragment {
            val fragment = ChannelFeedFragment()
            val args = Bundle()
            args.putString("ARG_CHANNEL_UUID", channelId)
            type?.let { args.putString("ARG_CHANNEL_TYPE", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
